package org.bridedor.godtools.xml.model

class Tip(val id: String)
