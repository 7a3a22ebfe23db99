/*
 * Runs a timed test over a paper's subjects, showing one subject's questions at a time in a
 * ViewPager and tracking the current subject and question indexes. onCreate takes the paper from
 * the application instance, starts a countdown for the whole paper and shows the first subject.
 * Next, Previous and the question sheet then move through the questions, crossing into the
 * neighbouring subject at either end. Each subject also has its own countdown, and that countdown
 * writes the remaining time back into the subject. Submitting, or the paper countdown running out,
 * flags the answers as submitted, tallies the score into the activity's counters and shows a
 * results dialog; its OK button sends the results through the view model. A save that returns data
 * reopens the first subject with the submitted flag carried over.
 */
package com.albetra.testacademy.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.albetra.testacademy.MainApplication
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityCourseDetailBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.PaperDetail
import com.albetra.testacademy.response.PaperSubjectsItem
import com.albetra.testacademy.ui.adapter.QuestionCircleAdapter
import com.albetra.testacademy.ui.adapter.QuestionsPagerAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class CourseDetailActivity : BaseActivity() {

    lateinit var binding: ActivityCourseDetailBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Changed by goNext, goPrevious, the subject timer's onFinish and the submit observer. Most
     * readers index subjectsList with it directly, so it must stay within the list's bounds.
     */
    var currentSubjectIndex = 0
    /**
     * The result counters below are filled only by calculateResults, which zeroes them first so
     * that repeated calls do not add up. showResultsDialog and the submit call read them
     * afterwards.
     */
    var notVisited = 0
    var notAttempt = 0
    var correctAnswer = 0
    var incorrectAnswer = 0
    var testMarks = 0.0f
    var negativeMarks = 0.0f
    var totalAttempt = 0
    var totalMarks = 0.0f

    /**
     * A missing extra becomes the text "null" through toString(), not a null value.
     */
    var paperId = ""

    /**
     * Position inside the current subject's pager. showSubject resets it to 0 and onPageSelected
     * keeps it in step with the pager.
     */
    private var currentQuestionIndex = 0
    var subjectsList: List<PaperSubjectsItem?> = emptyList()
    /**
     * Replaced each time a subject is shown. Its answerSubmitted flag is where submission state is
     * kept, and the button label, the question sheet and showSubject all read it from here.
     */
    var pagerAdapter: QuestionsPagerAdapter? = null

    lateinit var testModel: PaperDetail
    /**
     * Both timers are kept so they can be cancelled on submit, before a restart, and in onDestroy.
     */
    private var paperTimer: CountDownTimer? = null
    private var subjectTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, which is why the two insets listeners below pad
        // the toolbar and the bottom bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keep the screen on while the test is running
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // The toolbar height becomes the default Material toolbar height plus the status bar
        // inset. For example, 168 px plus a 72 px inset gives 240 px, with 72 px of top padding so
        // the toolbar content sits below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.tool) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = view.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(
                com.google.android.material.R.dimen.mtrl_toolbar_default_height
            ) + insets.top
            view.layoutParams = layoutParams
            // Sirf Top padding de rahe hain, Bottom 0 hai taaki space na bane
            view.setPadding(0, insets.top, 0, 0)
            // The insets are returned unconsumed, so other views still receive them.
            windowInsets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.rlBottom) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom padding sirf niche ke Buttons ke liye hai, taaki wo hide na hon
            v.setPadding(0, 0, 0, navigationBars.bottom)
            insets
        }

        paperId = intent.getStringExtra("paper_id").toString()
        // The application instance must already hold a test model when this activity starts; the
        // !! throws otherwise.
        testModel = MainApplication.applicationInstance.testModel!!

        hideKeyBoard()
        setObserver()

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.testName.text = testModel.title

        // The paper timer starts and the first subject is shown only when there is at least one
        // subject. The first entry must also be non-null, since the !! below throws otherwise.
        if (!testModel.subjects.isNullOrEmpty()) {
            subjectsList = testModel.subjects!!
            startPaperTimer(testModel.time)

            currentSubjectIndex = 0
            showSubject(subjectsList[0]!!)
        }

        binding.next.setOnClickListener {
            // The button's label works as its mode. "Submit" stops both timers, flags the answers
            // as submitted and scores the paper; "Done" leaves the screen; any other label
            // advances. updateNextButtonText sets the label.
            if (binding.next.text == "Submit") {
                paperTimer?.cancel()
                subjectTimer?.cancel()

                pagerAdapter?.answerSubmitted = true
                calculateResults(testModel)
            } else if (binding.next.text == "Done") {
                onBackPressed()
            } else {
                goNext()
            }
        }

        binding.previous.setOnClickListener {
            goPrevious()
        }
        binding.questionsViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // This fires for swipes and also for programmatic currentItem changes. That keeps the
            // index, the visited flag and the counter in step however the page changed.
            override fun onPageSelected(position: Int) {
                currentQuestionIndex = position

                val subject = subjectsList[currentSubjectIndex]
                val queSize = subject?.question?.size ?: 0

                if (subject != null && subject.question?.isNotEmpty() == true)
                    subject.question?.get(currentQuestionIndex)?.visited = true
                binding.queInfo.text = "${position + 1} / $queSize"
                updateNextButtonText()
            }
        })

        binding.btnSheet.setOnClickListener {
            showQuestionSheet()
        }
    }

    /**
     * Walks every question of every subject and skips null ones. A non-null question with a null
     * visited makes the !! below throw. For example, three questions with pMark 4 and nMark 1, one
     * right, one wrong and one blank, give testMarks 3, negativeMarks 1, totalMarks 12,
     * totalAttempt 2 and notAttempt 1.
     */
    fun calculateResults(paper: PaperDetail) {
        notVisited = 0; notAttempt = 0; correctAnswer = 0; incorrectAnswer = 0; totalAttempt = 0
        testMarks = 0.0f; negativeMarks = 0.0f; totalMarks = 0.0f
        paper.subjects?.forEach { subject ->
            subject?.question?.forEach { question ->
                if (question == null) return@forEach
                // Every question counts toward totalMarks, whether it was attempted or not.
                totalMarks += question.pMark ?: 0
                if (!question.visited!!) {
                    Log.e("TAG", "calculateResults: " + question.question)
                    notVisited += 1
                }
                // Not-visited is counted on its own, so a question can be both not visited and
                // attempted.
                if (question.selectedAns.isNullOrEmpty()) {
                    notAttempt += 1
                } else {
                    totalAttempt += 1
                    // A question counts as correct only on exact equality of the selected answer
                    // and the stored answer.
                    if (question.selectedAns == question.answer) {
                        correctAnswer += 1
                        testMarks += question.pMark ?: 0
                    } else {
                        incorrectAnswer += 1
                        negativeMarks += question.nMark?.toFloat() ?: 0f
                        testMarks -= question.nMark?.toFloat() ?: 0f
                    }
                }
            }
        }

        val resultSummary = """
        Test Marks: ${testMarks}
        Total Marks: ${totalMarks}
        Negative Marks: ${negativeMarks}
        Total Attempt: ${totalAttempt}
        Not Attempted: ${notAttempt}
        Not Visited: ${notVisited}
        Correct: ${correctAnswer}
        Incorrect: ${incorrectAnswer}
    """.trimIndent()

        Log.d("Result", resultSummary)
        showResultsDialog()
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it and triggers the submit.
     */
    private fun showResultsDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_result, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        val textMarks = dialogView.findViewById<TextView>(R.id.tvMarks)

        // For example, 3.5 is shown as "3.50". The other values are shown unformatted.
        val formattedMarks = String.format("%.2f", testMarks)
        textMarks.text = formattedMarks

        val textTotalMarks = dialogView.findViewById<TextView>(R.id.tvTotalMarks)
        textTotalMarks.text = "${totalMarks}"

        val textNegative = dialogView.findViewById<TextView>(R.id.tvNegative)
        textNegative.text = "${negativeMarks}"

        val textAttempt = dialogView.findViewById<TextView>(R.id.tvAttempt)
        textAttempt.text = "${totalAttempt}"

        val textNotAttempt = dialogView.findViewById<TextView>(R.id.tvNotAttempt)
        textNotAttempt.text = "${notAttempt}"

        val textNotVisited = dialogView.findViewById<TextView>(R.id.tvNotVisited)
        textNotVisited.text = "${notVisited}"

        val textCorrect = dialogView.findViewById<TextView>(R.id.tvCorrect)
        textCorrect.text = "${correctAnswer}"

        val textIncorrect = dialogView.findViewById<TextView>(R.id.tvIncorrect)
        textIncorrect.text = "${incorrectAnswer}"

        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        btnOk.setOnClickListener {
            alertDialog.dismiss()

            // testModel.time is the paper's configured duration, since the paper timer never
            // writes to it.
            callSubmitTest(paperId,testMarks,testModel.time.toString(),totalAttempt,notAttempt,notVisited,totalMarks,correctAnswer,incorrectAnswer, getMapResponse(testModel))
        }
        alertDialog.show()
    }

    /**
     * Nothing is sent when checkForInternet returns false. The token is sent as a Bearer
     * authorization value.
     */
    fun callSubmitTest(paper_id: String, test_marks: Float, total_time: String, total_attempt: Int, not_attempt: Int, not_visited: Int, total_marks: Float, correct_answer: Int, incorrect_answer: Int, response: String) {
        if (checkForInternet(this)) {
            viewModel.saveTest("Bearer ${mPrefs.prefAuthToken}",
                paper_id,
                test_marks,total_time,total_attempt,not_attempt,not_visited,total_marks,correct_answer,incorrect_answer,response
            )
        }
    }

    /**
     * Serializes the whole paper, including the questions' visited flags and each subject's
     * remaining time. subjectsList is the same list as testModel.subjects, so the subject timer's
     * writes appear here.
     */
    fun getMapResponse(testModel: PaperDetail): String {
        val jsonResponse = Gson().toJson(testModel)

        Log.e("map to json", jsonResponse)
        return jsonResponse
    }

    private fun updateNextButtonText() {
        val subject = subjectsList[currentSubjectIndex]
        val queSize = subject?.question?.size ?: 0

        // The >= also covers an empty last subject, where index 0 >= -1 still shows Submit.
        if (currentSubjectIndex == subjectsList.size - 1 &&
            currentQuestionIndex >= queSize - 1
        ) {

            if (pagerAdapter != null) {
                if (pagerAdapter!!.answerSubmitted) {
                    binding.next.text = "Done"
                } else {
                    binding.next.text = "Submit"
                }
            } else {
                binding.next.text = "Submit"
            }

        } else {
            binding.next.text = "Next"
        }
    }

    private fun getCurrentSubject(): PaperSubjectsItem? {
        // getOrNull gives null for an out-of-range index. The sheet then shows the title
        // "Questions" and an empty grid.
        return subjectsList.getOrNull(currentSubjectIndex)
    }

    /**
     * Tapping a circle only sets the pager item. onPageSelected then updates the index, the
     * visited flag and the counter.
     */
    private fun showQuestionSheet() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.item_bottom_question_sheet, null)
        dialog.setContentView(view)

        val tvSub = view.findViewById<TextView>(R.id.tvSubjectName)
        val rv = view.findViewById<RecyclerView>(R.id.rvQuestions)

        val currentSubject = getCurrentSubject()
        tvSub.text = currentSubject?.subjects ?: "Questions"

        val questions = currentSubject?.question?.filterNotNull() ?: emptyList()

        rv.adapter = QuestionCircleAdapter(
            questions = questions,
            answerSubmitted = pagerAdapter?.answerSubmitted ?: false, // Pass submission state
            currentIndex = currentQuestionIndex,
            onClick = { clickedIndex ->
                dialog.dismiss()
                binding.questionsViewPager.currentItem = clickedIndex
            }
        )
        dialog.show()
    }

    /**
     * Builds a fresh adapter over the non-null questions and opens the subject at its first
     * question.
     */
    fun showSubject(subject: PaperSubjectsItem) {
        val questions = subject.question?.filterNotNull() ?: emptyList()

        // Each subject gets its own adapter; whether answers were submitted carries over
        val answerSubmitted = pagerAdapter?.answerSubmitted ?: false
        pagerAdapter = QuestionsPagerAdapter(this, questions , subject.time.toString())
        pagerAdapter!!.answerSubmitted = answerSubmitted
        binding.questionsViewPager.adapter = pagerAdapter

        // Naye subject par index 0 se shuru
        currentQuestionIndex = 0
        questions.firstOrNull()?.visited = true // Sabse pehla question mark karain

        // setCurrentItem(0, false) mein 'false' pass karein taaki waha se seedha shuru ho
        binding.questionsViewPager.setCurrentItem(0, false)
        binding.queInfo.text = "1 / ${questions.size}"
        updateNextButtonText()

        // "00:00" marks a subject whose time ran out. Any running subject timer is cancelled.
        // Otherwise a new timer starts from the stored remaining time, but only before submission.
        if (subject.time=="00:00"){
            subjectTimer?.cancel()
            binding.timeCountSubb.text="00:00"
        }else{
            if (!pagerAdapter!!.answerSubmitted){
                startSubjectTimer(subject.time)
            }
        }
    }

    /**
     * Marks the current question as visited, then either steps forward within the subject or opens
     * the next subject. On the last question of the last subject it does nothing. For example,
     * with 5 questions, index 4 moves on to the next subject.
     */
    private fun goNext() {
        val subject = subjectsList[currentSubjectIndex]!!
        subject.question?.let { questions ->
            val queSize = questions.filterNotNull().size
            val queCurrent = questions.getOrNull(currentQuestionIndex)
            queCurrent?.visited = true
            if (currentQuestionIndex < queSize - 1) {
                currentQuestionIndex++
                binding.questionsViewPager.currentItem = currentQuestionIndex
                binding.queInfo.text = "${currentQuestionIndex + 1} / ${queSize}"
            } else {
                if (currentSubjectIndex < subjectsList.size - 1) {
                    currentSubjectIndex++
                    showSubject(subjectsList[currentSubjectIndex]!!)
                }
            }
        }
    }

    private fun goPrevious() {

        if (currentQuestionIndex > 0) {
            currentQuestionIndex--
            binding.questionsViewPager.currentItem = currentQuestionIndex
            val queSize = subjectsList[currentSubjectIndex]?.question?.size ?: 0

            binding.queInfo.text = "${currentQuestionIndex + 1} / ${queSize}"
        } else {
            // The previous subject opens at its first question, not at its last one.
            if (currentSubjectIndex > 0) {
                currentSubjectIndex--
                showSubject(subjectsList[currentSubjectIndex]!!)

            }
        }
    }

    /**
     * Cancelling here stops any tick from touching the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        paperTimer?.cancel()
        subjectTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Cancels any earlier paper timer before starting the new one. onFinish submits automatically.
     * A null or empty time gives 0 ms, and CountDownTimer then finishes at once, so results appear
     * straight away.
     */
    private fun startPaperTimer(timeString: String?) {
        val millis = parseTimeToMillis(timeString)
        paperTimer?.cancel()
        paperTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.timeCount.text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                pagerAdapter?.answerSubmitted = true
                calculateResults(testModel)
            }
        }.start()
    }

    private fun startSubjectTimer(timeString: String?) {
        val millis = parseTimeToMillis(timeString)
        subjectTimer?.cancel()
        subjectTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val formatted = formatTime(millisUntilFinished)
                binding.timeCountSubb.text = formatted
                // Storing the remaining time in the subject lets a later showSubject resume from
                // it.
                subjectsList[currentSubjectIndex]?.time = formatted
            }

            override fun onFinish() {
                // On the last subject the time is zeroed but the screen stays where it is.
                subjectsList[currentSubjectIndex]?.time = "00:00"
                // Auto-skip to next subject if time is up
                if (currentSubjectIndex < subjectsList.size - 1) {
                    currentSubjectIndex++
                    showSubject(subjectsList[currentSubjectIndex]!!)
                }
            }
        }.start()
    }

    // Parses "mm:ss" (or just "mm") into milliseconds
    private fun parseTimeToMillis(timeString: String?): Long {
        // For example, "05:30" gives (5 * 60 + 30) * 1000 = 330000 ms and "45" gives 2700000 ms.
        // Text that is not a number makes toInt throw.
        if (timeString.isNullOrEmpty()) return 0L
        val parts = timeString.split(":")
        val minutes = parts[0].toInt()
        val seconds = if (parts.size > 1) parts[1].toInt() else 0
        return ((minutes * 60) + seconds) * 1000L
    }

    /**
     * Minutes are not wrapped into hours, so 3725000 ms gives "62:05". Partial seconds are
     * dropped, so 59999 ms gives "00:59".
     */
    fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / 1000) / 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * finish() is called after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeSubmitPaper()
    }

    /**
     * A response that carries data returns the screen to the first subject. answerSubmitted is
     * still true, so the new adapter opens in submitted mode and no subject timer starts.
     */
    fun observeSubmitPaper() {
        viewModel.paperSubmitLiveData.observe(this, Observer {
            if (it.data != null) {
                currentSubjectIndex = 0

                currentQuestionIndex = 0
                showSubject(subjectsList[currentSubjectIndex]!!)

            }
        })
    }

    /**
     * Loader state goes to handleProgressLoader. Load errors are logged and then passed as text to
     * handleError.
     */
    private fun observeExtras() {
        viewModel.loaderLiveData.observe(this) {
            handleProgressLoader(it)
        }
        viewModel.dataLoadError.observe(this, Observer {
            Log.e("TAG", "onChanged: " + it)
            handleError(it.toString())
        })
    }
}
