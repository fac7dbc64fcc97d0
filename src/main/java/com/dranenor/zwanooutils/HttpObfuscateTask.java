package com.dranenor.zwanooutils;

import android.content.Context;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtestengine.GzipBase64Codec;
import com.dranenor.speedtestengine.reporting.ReportUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

/**
 * An HttpChecksumTask that sends its body encoded (gzip, keyed by the checksum's bytes, Base64)
 * instead of as is; the checksum header still names the plain body (the graph's form of
 * EncodedEntityTask). A body that cannot be encoded is not sent: the task fails.
 */
public class HttpObfuscateTask extends HttpChecksumTask {

    public static class Builder extends HttpChecksumTask.Builder {
        @Override
        protected HttpChecksumTask create(Context context, ExecutorService executor, String url,
                String httpMethod, List<NameValuePair> postData, String httpBody, Digester digester) {
            if (postData != null) {
                return new HttpObfuscateTask(context, executor, url, httpMethod, postData, digester);
            }
            return new HttpObfuscateTask(context, executor, url, httpMethod, httpBody, digester);
        }
    }

    protected HttpObfuscateTask(Context context, ExecutorService executor, String url, String httpMethod,
            List<NameValuePair> postData, Digester digester) {
        super(context, executor, url, httpMethod, postData, digester);
    }

    protected HttpObfuscateTask(Context context, ExecutorService executor, String url, String httpMethod,
            String httpBody, Digester digester) {
        super(context, executor, url, httpMethod, httpBody, digester);
    }

    @Override
    protected HttpEntity preparePostEntity(HttpEntity normalEntity) {
        // the parent adds the checksum header of the plain body
        HttpEntity plain = super.preparePostEntity(normalEntity);
        String checksum = checksumOf(plain);
        try {
            String encoded = new GzipBase64Codec().encodeStream(
                    ReportUtil.hexStringToByteArray(checksum), plain.getContent(), (int) plain.getContentLength());
            mHeaders.add(new BasicHeader("Content-Type", "application/octet-stream"));
            mHeaders.add(new BasicHeader("X-Transfer-Encoding", "base64"));
            return new StringEntity(encoded);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot encode the body", e);
        }
    }
}
