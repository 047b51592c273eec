/*
 * Declares an empty class with no members or behavior.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

class ContributionViewAdapterKt
