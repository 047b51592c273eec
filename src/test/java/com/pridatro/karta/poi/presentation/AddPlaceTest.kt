package com.pridatro.karta.poi.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A place added from the place landing (name checked against search, category,
 * address, the pin's location, a gallery photo) is sent by AssetsWorker and UploadWorker to the
 * server, and the contribution list shows it; without name or category submit stays disabled. With
 * the image quality check on, a photo is still checked after one whose check failed.
 */
@RunWith(RobolectricTestRunner::class)
class AddPlaceTest {

    private val run = PoiRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun addPlaceIsUploadedWithItsPhoto() {
        run.workManager()
        run.server.campaigns.add(com.google.gson.JsonObject().apply { addProperty("campaign_id", 1) })
        run.server.documents["poi-categories"] = """[{"key":"food","name":"Food"},{"key":"shop","name":"Shop"}]"""
        run.startPoi()
        run.position(1.3, 103.8)
        val landing = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        val place = landing.activeView as com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
        assertTrue(run.until { run.position(1.3, 103.8); place.viewModel.submitReady.value == true })
        landing.findViewById<View>(R.id.add_this_place_btn).performClick()
        run.idle()
        val add = run.open<AddPlaceActivity>(run.forResult(landing))
        val submit = add.findViewById<TextView>(R.id.submit_btn)

        // Name, checked against search, which hands back the name to add.
        add.findViewById<View>(R.id.name_field_value).performClick()
        val check = run.answer(add, Intent().putExtra(SearchPoiActivity.ADD_RESULT, "Kopi Corner"))
        assertEquals(SearchPoiActivity::class.java.name, check.component?.className)
        assertEquals("Kopi Corner", add.findViewById<TextView>(R.id.name_field_value).text.toString())
        assertFalse(submit.isEnabled)

        // Category from the server's list.
        add.findViewById<View>(R.id.category_field_value).performClick()
        val categories = add.findViewById<RecyclerView>(R.id.category_recycler)
        assertTrue(run.until { (categories.adapter?.itemCount ?: 0) > 2 })
        clickItem(categories, "Food")
        run.idle()
        assertEquals("Food", add.findViewById<TextView>(R.id.category_field_value).text.toString())

        // Address.
        add.findViewById<View>(R.id.address_field_value).performClick()
        add.findViewById<EditText>(R.id.block_field_value).setText("12")
        add.findViewById<EditText>(R.id.street_field_value).setText("Main Street")
        add.findViewById<EditText>(R.id.post_code_field_value).setText("123456")
        add.findViewById<View>(R.id.address_save_btn).performClick()
        run.idle()
        assertTrue(submit.isEnabled)

        // A photo from the gallery.
        val photos = add.findViewById<RecyclerView>(R.id.photo_recycler)
        (0 until photos.childCount).map { photos.getChildAt(it) }
            .first { add.getString(R.string.geo_karta_poi_addplacedetails_gallery) in texts(it) }
            .findViewById<View>(R.id.default_container).performClick()
        run.answer(add, Intent().setData(run.photo("shop-front.jpg")))
        assertEquals(1, (add.activeView as com.pridatro.karta.poi.presentation.addplace.AddPlaceView).viewModel.photoList.value?.size)

        submit.performClick()
        assertTrue(run.until(10_000) { run.server.places.any { it.get("poi_name")?.asString == "Kopi Corner" } })
        val sent = run.server.places.first { it.get("poi_name")?.asString == "Kopi Corner" }
        assertEquals("food", sent.get("category")?.asString)
        assertEquals("Main Street", sent.get("street")?.asString)
        assertEquals(1.3, sent.get("lat").asDouble, 0.001)
        assertTrue(run.until { run.server.files.isNotEmpty() })

        val contributions = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getContributionIntent(run.host))
        assertTrue(run.until { "Kopi Corner" in contributions.texts() })
    }

    @Test
    fun submitStaysDisabledWithoutNameOrCategory() {
        run.startPoi()
        val detail = com.pridatro.karta.poi.model.PoiDetail(
            address = com.pridatro.karta.poi.model.Address(street = "Main Street"),
            location = com.pridatro.karta.poi.component.map.geo.model.GeoLatLng(1.3, 103.8)
        )
        val noName = run.open<AddPlaceActivity>(AddPlaceActivity.getIntent(run.host, detail.copy(category = com.pridatro.karta.poi.model.Category("food", "Food"))))
        assertFalse(noName.findViewById<View>(R.id.submit_btn).isEnabled)
        val noCategory = run.open<AddPlaceActivity>(AddPlaceActivity.getIntent(run.host, detail.copy(name = "Kopi Corner")))
        assertFalse(noCategory.findViewById<View>(R.id.submit_btn).isEnabled)
    }

    /** Native graphics: a file that is no picture decodes to nothing, as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoIsCheckedAfterOneWhoseCheckFailed() {
        run.configuration.experimentalVariables.apply { isImageQualityMlEnabled = true; isMlEnabled = true }
        run.startPoi()
        val add = run.open<AddPlaceActivity>(AddPlaceActivity.getIntent(run.host, com.pridatro.karta.poi.model.PoiDetail(name = "Kopi Corner")))
        val viewModel = (add.activeView as AddPlaceView).viewModel
        // A file that is no picture, picked and taken off again before the photo grid shows it:
        // its quality check fails.
        val notAPicture = java.io.File(run.app.cacheDir, "notes.jpg").apply { writeText("not a picture") }
        viewModel.onImageSelected(Uri.fromFile(notAPicture))
        viewModel.removeImage(0)
        run.idle(300)

        viewModel.onImageSelected(run.photo("shop-front.jpg"))
        val picked = viewModel.photoList.value!!.single()
        // The quality model rates every photo Normal, so a checked photo shows as the checked copy
        // that took the picked one's place.
        assertTrue("the photo was not checked", run.until(10_000) { viewModel.photoList.value!!.single() !== picked })
        assertEquals(ImageQualityResult.Normal, viewModel.photoList.value!!.single().quality)
        assertEquals(picked.key, viewModel.photoList.value!!.single().key)
    }
}
