/*
 * Sends a multipart/form-data POST on a new background thread: text fields first, then at most one
 * image and one video file, then the closing boundary. The response's first line is parsed as
 * JSON, and its done flag plus the first entry of its data array go to one static listener, which
 * should be set through setImageOnClickListener before the reply arrives. Any failure, including
 * write errors that the helpers rethrow, reaches the same listener with done set to false and the
 * exception text. The boundary and the listener are static, so every call shares them.
 */
package com.zalroria.coffeevendor.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadUtils {
    private static final String TAG = "uploadFile";
    private static final int TIME_OUT = 60*1000 ;
    private static final String CHARSET = "utf-8";
    /**
     * Generated once when the class loads, so every request made by this process uses the same
     * boundary string.
     */
    private static String BOUNDARY = UUID.randomUUID().toString();
    private static String PREFIX = "--";
    private static String LINE_END = "\r\n";
    private static String CONTENT_TYPE = "multipart/form-data";

    private static int state;
    /**
     * Only one listener is held; setting another replaces it, and callbacks run on the upload
     * thread, not on the caller's thread.
     */
    private static OnImageClickListener onImageClickListener;

    /**
     * 上传文件到服务器
     */
    public static void uploadFile(final ArrayList<File> imageFile, final ArrayList<File> videoFile, final String uploadUrl, final ArrayList<String> key, final ArrayList<Object> value, final String classType){
        // The caller returns at once; the outcome is reported only through the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                try{
                    URL url = new URL(uploadUrl);
                    con= (HttpURLConnection) url.openConnection();
                    // Both timeouts are 60 * 1000 = 60000 ms.
                    con.setReadTimeout(TIME_OUT);
                    con.setConnectTimeout(TIME_OUT);
                    con.setDoInput(true);
                    con.setDoOutput(true);
                    con.setUseCaches(false);
                    con.setRequestMethod("POST");
                    con.setRequestProperty("Charset", CHARSET);
                    con.setRequestProperty("connection", "keep-alive");
                    // The boundary named here must match the one that opens each part written
                    // below, or the server cannot split the body.
                    con.setRequestProperty("Content-Type", CONTENT_TYPE+";boundary="+BOUNDARY);
                    DataOutputStream os = new DataOutputStream(con.getOutputStream());
                    StringBuffer sb = new StringBuffer();
                    sb.append(PREFIX).append(BOUNDARY).append(LINE_END);

                    // Keys and values are paired by index, so value needs at least as many entries
                    // as key; a shorter list throws IndexOutOfBoundsException, which the catch
                    // below reports as a failed upload. Values are turned into text by string
                    // concatenation, so a null value is sent as "null".
                    if (key != null) { // 参数不为空遍历向服务器传值
                        for (int i=0; i<key.size(); i++) {
                            addText(key.get(i), (value.get(i))+"", os);
                        }
                    }
                    addImage(imageFile, os);
                    addVideo(videoFile, os);
                    // The final delimiter is the boundary followed by two dashes, marking the end
                    // of the body.
                    os.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);//结束分隔符

                    // Reading the input stream sends the request and waits for the reply; an HTTP
                    // error status throws here and is reported through the catch.
                    InputStream is =con.getInputStream();
                    InputStreamReader isr = new InputStreamReader(is, "utf-8");
                    BufferedReader br = new BufferedReader(isr);
                    // Only the first line is read, so the JSON must arrive on one line; for
                    // example {"done":true,"data":["ok"]} yields done true and message "ok".
                    String result = br.readLine();
                    br.close();
                    Log.d("Jun", result);
                    os.close();
                    JSONObject object = new JSONObject(result);
                    boolean done = object.getBoolean("done");
                    JSONArray array = object.getJSONArray("data");
                    String sendMessage = array.getString(0);
                    // Any classType other than "head" is reported with the literal string "null",
                    // not a Java null.
                    if (classType.equals("head")){
                        if (onImageClickListener!=null){
                            onImageClickListener.onImageClick(done,sendMessage,"head");
                        }
                    }else {
                        if (onImageClickListener!=null){
                            onImageClickListener.onImageClick(done,sendMessage,"null");
                        }
                    }
                }catch (Exception e){

                    e.printStackTrace();
                    if (onImageClickListener!=null){
                        onImageClickListener.onImageClick(false,String.valueOf(e),classType.equals("head") ? "head" : "null");
                    }
                }finally {
                    // Runs on success and failure alike, releasing the connection after the
                    // listener has been called.
                    if (con != null) con.disconnect();
                }

            }
        }).start();
    }
    public static void setImageOnClickListener(OnImageClickListener onImageClickListener)  {
        UploadUtils.onImageClickListener = onImageClickListener;
    }
    /**
     * 添加 文字
     * @param value
     * @param os
     */
    private static void addText( String key, String value, DataOutputStream os) {

        // Builds one text part: boundary line, Content-Disposition with the field name, a blank
        // line, then the value followed by CRLF.
        StringBuilder sb = new StringBuilder();
        sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
        sb.append("Content-Disposition: form-data; name=\"").append(key).append("\"").append(LINE_END);
        sb.append(LINE_END);
        sb.append(value + LINE_END);

        try {
            os.writeBytes(sb.toString());
        } catch (IOException e) {

            // Wrapped unchecked so the exception leaves the loop in run and is reported there as a
            // failed upload.
            throw new RuntimeException(e);
        }
    }

    /**
     * 添加 图片
     * @param os
     */
    private static void addImage( ArrayList<File> imageFile, DataOutputStream os) {
        // Only the first file of the list is sent; a null or empty list adds no image part.
        if (imageFile == null || imageFile.size()<1) {
            return;
        }
        try {
            String boundaryLine = PREFIX + BOUNDARY + LINE_END;
            String dispositionLine = "Content-Disposition: form-data; name=\""+"image"+"\"; filename=\"" + imageFile.get(0).getName() + "\"" + LINE_END;//表单名字
            String contentTypeLine = "Content-Type: application/octet-stream; charset="+"utf-8" + LINE_END;//表单类型
            //添加表头
            os.write((boundaryLine+dispositionLine+contentTypeLine+LINE_END).getBytes());

            writeFile(imageFile.get(0), os);
            os.write(LINE_END.getBytes());

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

    /**
     * 文件内容写入请求正文
     */
    private static void writeFile(File file, DataOutputStream os) throws IOException {
        // The file stream is closed by try-with-resources even if a write fails; a 2500-byte file
        // is copied as chunks of 1024, 1024 and 452 bytes.
        try (InputStream is = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int len;
            Log.d("Jun", "start upload");
            while((len = is.read(buffer))!=-1){
                os.write(buffer,0,len);
            }
        }
    }

    /***
     * 添加 视频
     * @param os
     */
    private static void addVideo( ArrayList<File> videoFile, DataOutputStream os) {

        String fieldName = "video";//表单名字
        // As with images, only the first video is sent and a null or empty list adds no part.
        if (videoFile ==null || videoFile.size()<1){
            return;
        }
        try {

            StringBuilder sb = new StringBuilder();
            sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
            sb.append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"; filename=\"").append(videoFile.get(0).getName()).append("\"").append(LINE_END);
            sb.append("Content-Type: application/octet-stream; charset=").append(CHARSET).append(LINE_END);
            sb.append(LINE_END);//请求正文，二进制内容
            os.write(sb.toString().getBytes());
            writeFile(videoFile.get(0), os);
            os.write(LINE_END.getBytes());//请求正文结束
            Log.d("Jun", ""+os);

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }


    public interface OnImageClickListener{
        void onImageClick(boolean done, String data, String type);
    }
}
