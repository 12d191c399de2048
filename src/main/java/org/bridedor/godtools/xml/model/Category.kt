package org.bridedor.godtools.xml.model

class Category(val id: String)
