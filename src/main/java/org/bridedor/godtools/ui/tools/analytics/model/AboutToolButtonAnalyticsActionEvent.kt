package org.bridedor.godtools.ui.tools.analytics.model

/**
 * Posted on the EventBus when a tool is opened from its details.
 */
object AboutToolButtonAnalyticsActionEvent
