/*
 * createChooser launches the camera with a FileProvider Uri that points at a fresh file in the
 * app's external Pictures directory. Creating that file records its path, which getImageFilePath
 * then returns. For picked content, setImagePathFromIntentResult copies the Uri's bytes into
 * another fresh file and records that path instead. Only the latest path is kept.
 */
package com.jalreren.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Launches the camera to capture a photo into a uniquely named file
 * and keeps the path of the latest file.
 */
class ImageChooser(private val context: Context){

    /**
     * reqCode comes back to the activity's onActivityResult. If no camera app resolves, nothing
     * launches and no file is created.
     */
    fun createChooser(reqCode: Int){
        val intent = cameraIntent()
        // The cast below throws ClassCastException when the context is not an AppCompatActivity.
        if (intent.resolveActivity(context.packageManager) != null) {
            (context as AppCompatActivity).startActivityForResult(intent,reqCode )
        }
    }

    private fun cameraIntent() : Intent{
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // Creating the file also stores its path in filePath before the camera writes to
                // it. On IOException photoFile stays null and the intent is sent without
                // EXTRA_OUTPUT.
                photoFile=makeFileWithUniqueName()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            timber.log.Timber.d(photoFile.toString())
            // Continue only if the File was successfully created

            photoFile?.also {

                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "com.jalreren.patient.file_provider",
                    it
                )

                timber.log.Timber.d(photoURI.toString())
                addImageToGallery(it.absolutePath)
                // Grants the camera app read access to the content Uri. EXTRA_OUTPUT makes the
                // camera write the full image there instead of returning a thumbnail.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }
        return takePictureIntent
    }

    private fun galleryIntent() : Intent{
        //This is to pick image from gallery
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        gallery.type = "image/*"
        gallery.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        return gallery
    }

    private fun makeFileWithUniqueName(): File {
        // The timestamp has one-second resolution, and createTempFile appends random digits before
        // .jpg. Two files made in the same second therefore still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        // This can be null when external storage is unavailable, and createTempFile then falls
        // back to the system temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            "JalreRen_IMG_${timeStamp}_",
            /* prefix */
            ".jpg",
            /* suffix */
            storageDir /* directory */
        ).apply {

           setImageFilePath(absolutePath)
        }
    }


    /**
     * Null until the first file is made. Each later camera file or copied file overwrites it.
     */
    private var filePath: String? = null

    private fun setImageFilePath(path: String) {
        filePath = path
    }

    fun getImageFilePath(): String? {
        return filePath
    }

    /**
     * Later reads then use a local copy of the picked content rather than the Uri itself.
     */
    fun setImagePathFromIntentResult(uri: Uri){
        val file = getFileByUri(uri)
        setImageFilePath(file.absolutePath)
    }

    fun getFileByUri(uri : Uri) : File{
        var file = makeFileWithUniqueName()
        timber.log.Timber.d(file.toString())
        val inputStream = context.contentResolver.openInputStream(uri)
        // Only a FileNotFoundException raised while opening the output file is caught, and the
        // possibly empty file is still returned. Exceptions from openInputStream above reach the
        // caller.
        try {
            inputStream.use {
            FileOutputStream(file).use { fileOutputStream ->
            // Copies in 8 KB chunks until end of stream, then closes both streams.
            val bytes = ByteArray(8 * 1024)
            var read = 0
            while (inputStream!!.read(bytes).also {read = it} != -1) {
                fileOutputStream.write(bytes, 0 ,read )
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
            }
            }
        } catch (ex: FileNotFoundException) {
            timber.log.Timber.d(ex.message.toString())
        }
        return file
    }

    private fun addImageToGallery(photoPath : String){
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(photoPath)
        mediaScanIntent.data =  Uri.fromFile(f)
        context.sendBroadcast(mediaScanIntent)
    }
}
