/*
 * Callback contract for reacting to a tapped exam item on home.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.ExamItem

interface HomeTestClickInterface {
    fun onClick(model: ExamItem)
}
