/*
 * Callback contract for reacting to a tapped exam subcategory item.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.ExamSubCategoryDataItem

interface ExamSubCatClickInterface {
    fun onClick(model: ExamSubCategoryDataItem)
}
