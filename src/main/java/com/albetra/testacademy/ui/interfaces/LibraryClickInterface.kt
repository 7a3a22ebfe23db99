/*
 * Callback contract for reacting to a tapped library item in lists.
 */
package com.albetra.testacademy.ui.interfaces

import com.albetra.testacademy.response.MyLibraryDataItem

interface LibraryClickInterface {
    fun onClick(model: MyLibraryDataItem)
}
