package com.dranenor.zwanooutils;

import android.content.Context;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.utils.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

/**
 * An HttpAsyncTask whose POST carries a checksum header: the salted digest (hex) of the body as
 * sent, so the receiver can tell the body is whole and comes from this app (the graph's form of
 * CacheIdTask). A body that cannot be read or hashed is not sent: the task fails.
 */
public class HttpChecksumTask extends HttpAsyncTask {

    /** The header the checksum travels in (the name CacheIdTask and the report interceptor use). */
    private static final char[] CHECKSUM_HEADER = {
        'X','-','C','a','c','h','e','-','I','d',
    };

    private final Digester mDigester;

    public static class Builder {
        private Context context;
        private ExecutorService executor;
        private String url;
        private String httpMethod = "GET";
        private List<NameValuePair> postData;
        private String httpBody;
        private Salter salter;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        /** Form fields to POST; when set, any raw body is ignored (as HttpAsyncTask does). */
        public Builder setPostData(List<NameValuePair> postData) {
            this.postData = postData;
            return this;
        }

        public Builder setHttpBody(String httpBody) {
            this.httpBody = httpBody;
            return this;
        }

        public Builder setSalter(Salter salter) {
            this.salter = salter;
            return this;
        }

        public HttpChecksumTask build() {
            return create(context, executor, url, httpMethod, postData, httpBody, new Digester(salter));
        }

        /** Subclasses return their own task type from the same arguments. */
        protected HttpChecksumTask create(Context context, ExecutorService executor, String url,
                String httpMethod, List<NameValuePair> postData, String httpBody, Digester digester) {
            if (postData != null) {
                return new HttpChecksumTask(context, executor, url, httpMethod, postData, digester);
            }
            return new HttpChecksumTask(context, executor, url, httpMethod, httpBody, digester);
        }
    }

    protected HttpChecksumTask(Context context, ExecutorService executor, String url, String httpMethod,
            List<NameValuePair> postData, Digester digester) {
        super(context, executor, url, httpMethod, postData);
        mDigester = digester;
    }

    protected HttpChecksumTask(Context context, ExecutorService executor, String url, String httpMethod,
            String httpBody, Digester digester) {
        super(context, executor, url, httpMethod, httpBody);
        mDigester = digester;
    }

    /** The hex checksum of the entity's content; empty when it cannot be read or hashed. */
    protected String checksumOf(HttpEntity entity) {
        if (!entity.isRepeatable()) {
            // hashing reads the content once and sending reads it again
            throw new IllegalStateException("Entity is not repeatable");
        }
        InputStream in = null;
        try {
            in = entity.getContent();
            return mDigester.getDigestForStream(in);
        } catch (IOException e) {
            return "";
        } finally {
            Closeables.closeQuietly(in);
        }
    }

    @Override
    protected HttpEntity preparePostEntity(HttpEntity normalEntity) {
        HttpEntity entity = super.preparePostEntity(normalEntity);
        String checksum = checksumOf(entity);
        if (checksum.isEmpty()) {
            throw new IllegalStateException("Cannot calculate the checksum value");
        }
        mHeaders.add(new BasicHeader(String.copyValueOf(CHECKSUM_HEADER), checksum));
        return entity;
    }
}
