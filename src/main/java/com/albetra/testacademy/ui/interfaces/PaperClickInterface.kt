/*
 * Callback contract for reacting to a tapped paper list item.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.PaperListDataItem

interface PaperClickInterface {
    fun onClick(model: PaperListDataItem)
}
