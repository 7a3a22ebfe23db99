/*
 * Callback contract for reacting to a tapped notes item in lists.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.NotesDataItem

interface NotesClickInterface {
    fun onClick(model: NotesDataItem)
}
