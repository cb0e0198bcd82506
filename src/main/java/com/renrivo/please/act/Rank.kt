/*
 * Pairs a drawable resource id with the link its film row opens.
 */
package com.renrivo.please.act

class Rank(var id: Int, var link: String)
