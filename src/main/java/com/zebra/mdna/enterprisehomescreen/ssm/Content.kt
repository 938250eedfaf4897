/*
 * Holds one named data value for a target package, with optional signature and persistence
 * settings.
 */
package com.zebra.mdna.enterprisehomescreen.ssm

data class Content(
    var targetPkgName: String,
    var targetPkgSignature: String?,
    var dataName: String,
    var dataValue: String,
    var dataPersistRequired: String,
    val persistConfigValue: String
)
