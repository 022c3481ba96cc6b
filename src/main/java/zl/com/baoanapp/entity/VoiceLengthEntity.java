/*
 * Pairs a file path with a time length, both kept as plain strings. The setters assign the fields
 * directly because the parameter names differ from the field names in case.
 */
package zl.com.baoanapp.entity;

public class VoiceLengthEntity {
	private String FilePath;
	private String TimeLong;

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getTimeLong() {
		return TimeLong;
	}

	public void setTimeLong(String timeLong) {
		TimeLong = timeLong;
	}

}
