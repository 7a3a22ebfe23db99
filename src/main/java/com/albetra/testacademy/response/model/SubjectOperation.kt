/*
 * Mutable holder pairing a subject id with a time string, position and finished flag.
 */
package com.albetra.testacademy.response.model

class SubjectOperation {
    var subjectId: String? = null
    var time = "00:00"
    var currentPosition = 0
    var subjects: String? = null
    var isTimeFinished = false
}
