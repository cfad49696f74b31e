/*
 * Reads a word list file line by line into KeyboardState.dictionaryWords off the UI thread, then
 * removes duplicate lines and sets dictionaryLoaded. The list is cleared before the read, and a
 * reset through KeyboardState runs first when shouldReset reports true.
 */
package app.language.io;

import android.content.Context;
import android.os.AsyncTask;

import app.feedback.KeyboardState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

public class LoadWordListTask extends AsyncTask<File, String, String> {
	public Context context;
	public String result="load";
	public LoadWordListTask(Context context) {
		this.context=context;
	}
	
	@Override
	public void onPreExecute() {
		KeyboardState.dictionaryWords.clear();
	}
	
	@Override
	public void onProgressUpdate(String... values) {
	}

	@Override
	public String doInBackground(File... params) {
		FileInputStream is;
		try {
			is = new FileInputStream(params[0]);
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = "";
			KeyboardState.dictionaryWords.clear();
			if(KeyboardState.shouldReset()) {
				KeyboardState.resetData(context);
			}
			while ((line = br.readLine()) != null)
				KeyboardState.dictionaryWords.add(line);
			br.close();
			is.close();
		} catch (IOException e) {
		}
		// An IOException ends the read silently; the same result string is returned either way, so
		// onPostExecute still runs and sets the loaded flag.
		return result;
	}

	@Override
	public void onPostExecute(String result) {
		try {
			// Passing through a HashSet drops repeated words but does not keep the file's line
			// order.
			HashSet<String> noDuplicates = new HashSet<String>();
			noDuplicates.addAll(KeyboardState.dictionaryWords);
			KeyboardState.dictionaryWords.clear();
			KeyboardState.dictionaryWords.addAll(noDuplicates);
		} catch(Exception e) {
		}
		KeyboardState.dictionaryLoaded=true;
	}
}
