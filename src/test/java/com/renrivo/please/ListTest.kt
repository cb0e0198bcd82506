/*
 * Robolectric tests of the list adapters, each shown in a plain RecyclerView by tapSecondRow,
 * which taps the second row and returns its TextView texts and the started intent. They check
 * which activity each adapter opens, and which extras and texts come from that row's item.
 */
package com.renrivo.please

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrivo.please.act.*
import com.renrivo.please.model.*
import com.renrivo.please.widget.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListTest {
    /** Shows the adapter in a RecyclerView, taps its second row and returns that row's texts and the started intent. */
    private fun tapSecondRow(adapter: BaseQuickAdapter<*, *>): Pair<List<String>, Intent> {
        // A bare AppCompatActivity hosts the list, so each adapter is tested apart from the
        // screens that use it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Every adapter here is given exactly two items, so two laid-out children mean both rows
        // are bound.
        waitFor { list.childCount == 2 }
        val row = list.getChildAt(1)
        row.performClick()
        // Only direct TextView children are read, in child order; a row that is not a ViewGroup
        // yields an empty list.
        val texts = if (row is ViewGroup) (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() } else listOf()
        return texts to nextStarted()!!
    }

    @Test
    fun cateRowOpensItsImage() {
        val intent = tapSecondRow(CateAdapter(mutableListOf("https://img.example/1.jpg", "https://img.example/2.jpg"))).second
        assertEquals(ImageAct::class.java.name, intent.component!!.className)
        // Getting the second address proves the tap used the row's own item; the title extra is
        // empty.
        assertEquals("https://img.example/2.jpg", intent.getStringExtra("data_image"))
        assertEquals("", intent.getStringExtra("data_title"))
    }

    @Test
    fun filmRowsOpenTheirLink() {
        // Both film adapters take the same two ranks and have to open the second link.
        for (adapter in listOf(FilmAdapter(ranks()), Film2Adapter(ranks()))) {
            val intent = tapSecondRow(adapter).second
            assertEquals(WebPage::class.java.name, intent.component!!.className)
            assertEquals("https://film.example/2", intent.getStringExtra("data:link"))
        }
    }

    /**
     * Rank.id holds a drawable id here; only the links are checked.
     */
    private fun ranks() = mutableListOf(Rank(R.drawable.video_cover1, "https://film.example/1"), Rank(R.drawable.video_cover2, "https://film.example/2"))

    @Test
    fun findRowShowsDateAndTitleAndOpensLink() {
        val (texts, intent) = tapSecondRow(FindAdapter(mutableListOf(KeyKonItem("a", "https://a.example", "01-01"), KeyKonItem("b", "https://b.example", "01-02"))))
        // Row texts come out in view order: title first, then date.
        assertEquals(listOf("b", "01-02"), texts)
        assertEquals("b", intent.getStringExtra("data:title"))
        assertEquals("https://b.example", intent.getStringExtra("data:link"))
    }

    @Test
    fun videoRowShowsViewsAndOpensVideo() {
        val adapter = VideoAdapter()
        adapter.setList(listOf(ParentData("a", 1, "https://v.example/1"), ParentData("b", 12, "https://v.example/2")))
        val (texts, intent) = tapSecondRow(adapter)
        // A view count of 12 is shown as "12w", the count with a w appended.
        assertEquals(listOf("b", "12w"), texts)
        assertEquals(WebPage::class.java.name, intent.component!!.className)
        assertEquals("https://v.example/2", intent.getStringExtra("data:link"))
    }

    @Test
    fun wordsRowShowsTimeAndWriterAndOpensDetail() {
        val (texts, intent) = tapSecondRow(WordsAdapter(mutableListOf(WordsItem(1, "a", "2020", "x"), WordsItem(7, "b", "2021", "y"))))
        // Time and writer share one TextView joined by two spaces, so "2021" and "y" give "2021
        // y".
        assertEquals(listOf("b", "2021  y"), texts)
        assertEquals(WordsDetailAct::class.java.name, intent.component!!.className)
        // The int id 7 arrives as the string "7".
        assertEquals("7", intent.getStringExtra("word_id"))
        assertEquals("b", intent.getStringExtra("word_title"))
    }
}
