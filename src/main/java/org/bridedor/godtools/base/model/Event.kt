package org.bridedor.godtools.base.model

/**
 * What content sends: the event names, with the values of the form it was sent from.
 */
class Event(val ids: Set<Id>, val fields: Map<String, String> = emptyMap()) {
    /**
     * An event name, with an optional namespace ("followup:send").
     */
    data class Id(val namespace: String?, val name: String) {
        companion object {
            val FOLLOWUP = Id("followup", "send")

            /**
             * Names are split on whitespace, and each name at its first colon only. E.g.
             * "followup:send a:b:c x" gives (followup, send), (a, b:c), (null, x). Order is kept
             * and duplicates are dropped.
             */
            fun parse(raw: String?): Set<Id> = raw.orEmpty().split(Regex("\\s+")).filter { it.isNotEmpty() }
                .mapTo(linkedSetOf()) { id -> id.split(':', limit = 2).let { if (it.size == 2) Id(it[0], it[1]) else Id(null, id) } }
        }
    }
}
