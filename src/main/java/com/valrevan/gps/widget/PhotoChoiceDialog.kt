package com.valrevan.gps.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.valrevan.gps.R
import java.io.File
import java.io.FileOutputStream

/**
 * Bottom sheet to take a photo or pick one from the album. The chosen image is written to a file in
 * the app's cache and its path goes to ChoiceListener.choiceSuccess; null when nothing was chosen.
 */
class PhotoChoiceDialog : DialogFragment() {

    interface ChoiceListener {
        fun choiceSuccess(url: String?)
    }

    private var listener: ChoiceListener? = null

    fun setListener(listener: ChoiceListener?) {
        this.listener = listener
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        listener?.choiceSuccess(uri?.let { copyToCache(it) })
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        listener?.choiceSuccess(bitmap?.let { saveToCache(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        fun option(text: Int, onClick: () -> Unit) = TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.BLACK)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
            root.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        option(R.string.photo_choice_camera) { takePicture.launch(null) }
        option(R.string.photo_choice_album) { pickImage.launch("image/*") }
        option(R.string.photo_choice_cancel) { dismissAllowingStateLoss() }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    private fun newCacheFile(): File = File(requireContext().cacheDir, "photo_${System.currentTimeMillis()}.jpg")

    private fun copyToCache(uri: Uri): String? = runCatching {
        val file = newCacheFile()
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        } ?: return null
        file.absolutePath
    }.getOrNull()

    private fun saveToCache(bitmap: Bitmap): String? = runCatching {
        val file = newCacheFile()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    }.getOrNull()

    companion object {
        @JvmStatic
        fun newInstance(): PhotoChoiceDialog = PhotoChoiceDialog()
    }
}
