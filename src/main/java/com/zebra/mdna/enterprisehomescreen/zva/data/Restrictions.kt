package com.zebra.mdna.enterprisehomescreen.zva.data

/** The restrictions of a ZVA request, as its JSON gives them. */
class Restrictions(val managedProperty: List<Restriction>?) {

    class Restriction(
        val key: String,
        val valueString: String?,
        val valueInteger: Int?,
        val valueBool: Boolean?,
        val valueBundle: List<Restriction>?
    )
}
