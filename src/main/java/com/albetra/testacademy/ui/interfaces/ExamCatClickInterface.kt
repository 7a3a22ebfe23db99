/*
 * Callback contract for reacting to a tapped exam category item.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.ExamCategoryDataItem

interface ExamCatClickInterface {
    fun onClick(model: ExamCategoryDataItem)
}
