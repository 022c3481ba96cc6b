package zl.com.baoanapp.entity;

/**
 * Both values are kept as String, including the length.
 */
public class VoiceLengthEntity {
	private String FilePath;
	/**
	 * Fields begin with a capital letter, so the setters assign them directly without this.
	 */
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
