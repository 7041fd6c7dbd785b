package unnamed;

/**
 * 索引和文字自定义监听器
 */

public interface TextAndIndexListener {

	/**
	 * 文字索引监听回调函数
	 * 
	 * @param text
	 *            文字
	 */
	public void onTextChanged(String text);

	/**
	 * 数字索引监听回调函数
	 * 
	 * @param index
	 *            索引
	 */
	public void onIndexChanged(int index);

}
