// The decompiled code names Play Billing's BillingResult by its short renamed name c_2 in fully
// qualified uses (com.android.billingclient.api.c_2); this points that name at the real class.
package com.android.billingclient.api

typealias c_2 = BillingResult
