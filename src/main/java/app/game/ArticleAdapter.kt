/*
 * Lists articles and opens one when its row is tapped, with an optional search keyword highlighted
 * in each title. setKeyword only stores the keyword, and nothing here triggers a rebind, so the
 * keyword shows only on rows bound after it is set. Each bind sets either the plain title or a
 * SpannableString from highlightKeyword, then attaches the click handler.
 */
package app.game

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.BaseItemBinding
import app.model.Article
import app.util2.AppIntents
import com.beieryouxi.zqyxh.mcff4.R
import java.util.regex.Pattern

class ArticleAdapter : FooterAdapter<Article>() {

    /**
     * Empty by default, so titles stay unhighlighted until setKeyword gets non-blank text.
     */
    private var keyword = ""

    class ArticleHolder(val binding: BaseItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Colours every match of the pattern in red.
    private fun highlightKeyword(text: String, pattern: String): SpannableString {
        val spannableString = SpannableString(text)
        /**
         * The keyword is quoted before compiling, so characters such as "." or "(" in it are
         * matched literally rather than acting as regex syntax.
         */
        val matcher = Pattern.compile(Pattern.quote(pattern)).matcher(spannableString)
        /**
         * Each find() resumes after the previous match, so matches never overlap: "aa" in "aaaa"
         * colours ranges 0–2 and 2–4, not 1–3.
         */
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val color = Color.parseColor("#ff2929")
            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Article, position: Int) {
        if (holder is ArticleHolder) {
            val binding = holder.binding
            binding.item = item
            // Blank keywords, including whitespace-only ones, skip highlighting. An empty pattern
            // would match zero-length spans, which SPAN_EXCLUSIVE_EXCLUSIVE does not allow.
            if (keyword.isBlank()) {
                binding.titleText.text = item.title

            } else {
                binding.titleText.text = highlightKeyword(item.title, keyword)
            }

            // The item is captured when the row is bound, so the tap opens the article shown at
            // that bind.
            binding.root.setOnClickListener { v -> openArticle(binding, item, v) }
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseItemBinding>((parent.context as Activity).layoutInflater, R.layout.item_article, parent, false)
        return ArticleHolder(binding)
    }

    companion object {

        private fun openArticle(binding: BaseItemBinding, item: Article, v: View) {
            val context = binding.root.context
            // Only the article id is passed on to the detail screen.
            AppIntents.openArticle(context, item.id)
        }
    }
}
