/*
 * Builds one ViewPager page per PaperQuestionItem. Each page shows the question and its image and
 * up to five answer options, and after submission it also shows the solution and marks the correct
 * answer. A chosen answer is written into the item's selectedAns as a letter from a to e. The list
 * therefore holds the answers, and a page that is rebuilt later restores its highlight from it.
 * Taps on option text are ignored when time equals "00:00" or answerSubmitted is true. The
 * solution views and the correct-answer tint are set only while a page is built, so a page already
 * built keeps its look until it is instantiated again.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemQuestionsBinding
import com.albetra.testacademy.response.PaperQuestionItem

/**
 * questions is indexed directly by pager position, and getCount and instantiateItem both rely on
 * it. time is used only as a string compared with "00:00".
 */
class QuestionsPagerAdapter(
    val context: Context,
    private val questions: List<PaperQuestionItem>,
    val time: String) :
    PagerAdapter() {
    /**
     * The option click listeners read this at tap time, and instantiateItem reads it when a page
     * is built. Setting it switches pages built afterwards into review mode, which shows solutions
     * and the correct answer.
     */
    var answerSubmitted: Boolean = false
    /**
     * Inflates a fresh page without attaching it, fills it from questions[position] and wires its
     * listeners. It then adds the root to the container and returns that root as the page key that
     * isViewFromObject and destroyItem expect.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // From here on, inflation, Glide and resource lookups use the container's context, which
        // shadows the constructor's context.
        val context = container.context

        val binding: ItemQuestionsBinding = ItemQuestionsBinding
            .inflate(LayoutInflater.from(context), container, false)

        // This is the same object held in the list, so anything written to its selectedAns is kept
        // after this page is destroyed.
        val questionData: PaperQuestionItem = questions[position]


        // The question's HTML is rendered in compact mode, and a null question becomes an empty
        // string instead of failing.
        binding.tvQuestion.text = HtmlCompat.fromHtml(questions[position].question ?:"",
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Glide shows the logo drawable until the image loads into questionImage. With a null or
        // empty image the view is set to GONE, so it takes no space.
        if (!questionData.image.isNullOrEmpty()) {
            binding.questionImage.visibility = View.VISIBLE

            Glide.with(context).load(questionData.image).placeholder(R.drawable.logo)
                .into(binding.questionImage)
        } else {
            binding.questionImage.visibility = View.GONE
        }
        // Each option row is shown only when its text is non-empty. For example, with opt1 to opt3
        // set and opt4 and opt5 null, the page shows three rows.
        if (!questionData.opt1.isNullOrEmpty()) {
            binding.option1Ln.visibility = View.VISIBLE

            binding.option1.text = HtmlCompat.fromHtml(questions[position].opt1 ?:"",
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.option1Ln.visibility = View.GONE
        }
        if (!questionData.opt2.isNullOrEmpty()) {
            binding.option2Ln.visibility = View.VISIBLE

            binding.option2.text = HtmlCompat.fromHtml(questions[position].opt2 ?:"",
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.option2Ln.visibility = View.GONE
        }
        if (!questionData.opt3.isNullOrEmpty()) {
            binding.option3Ln.visibility = View.VISIBLE

            binding.option3.text = HtmlCompat.fromHtml(questions[position].opt3 ?:"",
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.option3Ln.visibility = View.GONE
        }
        if (!questionData.opt4.isNullOrEmpty()) {
            binding.option4Ln.visibility = View.VISIBLE

            binding.option4.text = HtmlCompat.fromHtml(questions[position].opt4 ?:"",
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.option4Ln.visibility = View.GONE
        }
        if (!questionData.opt5.isNullOrEmpty()) {
            binding.option5Ln.visibility = View.VISIBLE

            binding.option5.text = HtmlCompat.fromHtml(questions[position].opt5 ?:"",
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.option5Ln.visibility = View.GONE
        }

        // Selection is only allowed while time remains and answers are not yet submitted
        binding.option1.setOnClickListener {
            // The check runs on every tap, so setting answerSubmitted after the page was built
            // still blocks further changes.
            if(!time.equals("00:00") && !answerSubmitted) {
                questionData.selectedAns = "a"
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option1.setTextColor(context.resources.getColor(R.color.white))
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option2.setTextColor(context.resources.getColor(R.color.black))
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option3.setTextColor(context.resources.getColor(R.color.black))
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option4.setTextColor(context.resources.getColor(R.color.black))
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option5.setTextColor(context.resources.getColor(R.color.black))
            }
        }
        binding.option2.setOnClickListener {
            if(!time.equals("00:00") && !answerSubmitted) {
                questionData.selectedAns = "b"
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option2.setTextColor(context.resources.getColor(R.color.white))
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option1.setTextColor(context.resources.getColor(R.color.black))
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option3.setTextColor(context.resources.getColor(R.color.black))
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option4.setTextColor(context.resources.getColor(R.color.black))
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option5.setTextColor(context.resources.getColor(R.color.black))
            }
        }
        binding.option3.setOnClickListener {
            if(!time.equals("00:00") && !answerSubmitted) {
                questionData.selectedAns = "c"
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option3.setTextColor(context.resources.getColor(R.color.white))
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option2.setTextColor(context.resources.getColor(R.color.black))
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option1.setTextColor(context.resources.getColor(R.color.black))
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option4.setTextColor(context.resources.getColor(R.color.black))
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option5.setTextColor(context.resources.getColor(R.color.black))
            }
        }
        binding.option4.setOnClickListener {
            if(!time.equals("00:00") && !answerSubmitted) {
                questionData.selectedAns = "d"
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option4.setTextColor(context.resources.getColor(R.color.white))
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option2.setTextColor(context.resources.getColor(R.color.black))
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option3.setTextColor(context.resources.getColor(R.color.black))
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option1.setTextColor(context.resources.getColor(R.color.black))
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option5.setTextColor(context.resources.getColor(R.color.black))
            }
        }
        binding.option5.setOnClickListener {
            if(!time.equals("00:00") && !answerSubmitted) {
                questionData.selectedAns = "e"
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option5.setTextColor(context.resources.getColor(R.color.white))
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option2.setTextColor(context.resources.getColor(R.color.black))
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option3.setTextColor(context.resources.getColor(R.color.black))
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option4.setTextColor(context.resources.getColor(R.color.black))
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_rectangle)
                binding.option1.setTextColor(context.resources.getColor(R.color.black))
            }
        }


        // Restores the highlight for an answer chosen before this page was built. The binding is
        // freshly inflated, so the other rows keep their layout defaults, and a null or unknown
        // value highlights no row.
        when (questions[position].selectedAns) {
            "a" -> {
                binding.option1Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option1.setTextColor(context.resources.getColor(R.color.white))

            }
            "b" -> {
                binding.option2Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option2.setTextColor(context.resources.getColor(R.color.white))

            }
            "c" -> {
                binding.option3Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option3.setTextColor(context.resources.getColor(R.color.white))

            }
            "d" -> {
                binding.option4Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option4.setTextColor(context.resources.getColor(R.color.white))
            }
            "e" -> {
                binding.option5Ln.background =
                    context.resources.getDrawable(R.drawable.shape_gradiant)
                binding.option5.setTextColor(context.resources.getColor(R.color.white))
            }
        }
        // The solution and correct-answer views are changed only inside this branch. While
        // answerSubmitted is false they keep their layout defaults.
        if (answerSubmitted) {
            // The solution shows when it has an image or text; a question with neither hides it.
            if (!questionData.solutionImage.isNullOrEmpty()) {
                binding.solutionImage.visibility = View.VISIBLE
                binding.solutionLinear.visibility = View.VISIBLE
                Glide.with(context).load(questionData.solutionImage).placeholder(R.drawable.logo)
                    .into(binding.solutionImage)
            } else {
                binding.solutionLinear.visibility = View.GONE
                binding.solutionImage.visibility = View.GONE
            }
            if (!questionData.solution.isNullOrEmpty()) {
                binding.solutionLinear.visibility = View.VISIBLE
                binding.tvSolution.visibility = View.VISIBLE
                binding.tvSolution.text = questionData.solution.toString()

            } else {
                // Without solution text, the container takes the image's visibility, which was set
                // just above. It stays VISIBLE when there is an image and becomes GONE when there
                // is neither. With text but no image, the image branch hides the container first
                // and the text branch shows it again.
                binding.solutionLinear.visibility = binding.solutionImage.visibility
                binding.tvSolution.visibility = View.GONE

            }
            // Highlight the correct answer for attempted questions
            if (!questionData.selectedAns.isNullOrEmpty()) {
                // The correct row gets a lime green tint over its current background, with black
                // text. For example, if selectedAns is "b" and answer is "d", option 2 keeps the
                // gradient with white text and option 4 is tinted green. If both are "d", option 4
                // keeps the gradient drawable but tinted green, with black text.
                when (questions[position].answer) {
                    "a" -> {
                        binding.option1Ln.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.limeGreen))
                        binding.option1.setTextColor(
                            context.resources
                                .getColor(R.color.black)
                        )
                    }
                    "b" -> {
                        binding.option2Ln.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.limeGreen))
                        binding.option2.setTextColor(
                            context.resources
                                .getColor(R.color.black)
                        )
                    }
                    "c" -> {
                        binding.option3Ln.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.limeGreen))
                        binding.option3.setTextColor(
                            context.resources
                                .getColor(R.color.black)
                        )
                    }
                    "d" -> {
                        binding.option4Ln.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.limeGreen))
                        binding.option4.setTextColor(
                            context.resources
                                .getColor(R.color.black)
                        )
                    }
                    "e" -> {
                        binding.option5Ln.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.limeGreen))
                        binding.option5.setTextColor(
                            context.resources
                                .getColor(R.color.black)
                        )
                    }
                }
            }
        }

        // This is a second way to select an answer, through the radio group. The checked button's
        // id maps opt1 to a through opt5 to e. Any other id, such as the -1 sent when the check is
        // cleared, sets selectedAns to null. This path applies neither the time check nor the
        // submission check.
        binding.optionsGroup.setOnCheckedChangeListener { group, checkedId ->
            questionData.selectedAns = when (checkedId) {
                binding.opt1.id -> {
                    "a"
                }
                binding.opt2.id -> {
                    "b"
                }
                binding.opt3.id -> {
                    "c"
                }
                binding.opt4.id -> {
                    "d"
                }
                binding.opt5.id -> {
                    "e"
                }
                else -> {
                    null
                }
            }
        }

        // The adapter adds the page to the container itself before returning it as the key.
        container.addView(binding.root)
        return binding.root

    }

    /**
     * Pages are keyed by their root view, so a view matches a key only when they are the same
     * object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * There is one page per question, so an empty list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return questions.size
    }
    /**
     * Removes the view that instantiateItem returned as the key. The cast holds because that key
     * is always the page's root view.
     */
    override fun destroyItem(containerView: ViewGroup,
                             position: Int, obj: Any) { containerView.removeView(obj as View)
    }

}
