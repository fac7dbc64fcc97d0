/*
 * Adds a cache id header to an HTTP POST, computed as a digest of the request entity. The builder
 * collects the request parts and a TokenSeed, wraps the seed in a Digester and calls create, which
 * subclasses override to build a different task type. At send time preparePostEntity lets the
 * parent prepare the entity, digests its content and appends the header to the inherited mHeaders.
 * The header name comes from getCacheHeaderName, so subclasses can read it back or change it.
 */
package com.dranenor.zwanooutils;

import android.content.Context;
import android.util.Log;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.TokenSeed;
import com.dranenor.utils.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

/**
 * An HttpAsyncTask derivative that adds a CacheIdHeader option where the cache id is a checksum of
 * the request entity computed by the digester.
 */
public class CacheIdTask extends HttpAsyncTask {

	/**
	 * The default header name used to store the computed checksum
	 */
	public final static char[] CACHE_ID_HEADER = {
		'X','-','C','a','c','h','e','-','I','d',
	};

	/**
	 * Set once by either constructor; used only when the POST entity is prepared.
	 */
	private Digester digester;
	
	/**
	 * Setters do no checking; all values go to create as given, nulls included.
	 */
	public static class CacheIdTaskBuilder {
		private Context context;
		private String host;
		private String path;
		private List<NameValuePair> headers;
		private String body;
		private ExecutorService executor;
		private TokenSeed digester;
		
		public CacheIdTaskBuilder() {
		}
		
		public CacheIdTaskBuilder setContext(Context context) {
			this.context = context;
			return this;
		}
		
		public CacheIdTaskBuilder setExecutor(ExecutorService executor) {
			this.executor = executor;
			return this;
		}


		public CacheIdTaskBuilder setBody(String body) {
			this.body = body;
			return this;
		}
		
		public CacheIdTaskBuilder setPath(String path) {
			this.path = path;
			return this;
		}
		
		public CacheIdTaskBuilder setHeaders(List<NameValuePair> headers) {
			this.headers = headers;
			return this;
		}
		
		public CacheIdTaskBuilder setDigester(TokenSeed digester) {
			this.digester = digester;
			return this;
		}
		
		public CacheIdTaskBuilder setHost(String host) {
			this.host = host;
			return this;
		}
		
		public CacheIdTask build() {
			// Each build makes a new Digester from the seed.
			Digester digester = new Digester(this.digester);
			return create(context, executor, digester, host, path, headers, body);
		}
		
		/**
		 * Hook for subclasses to construct their own task type from the same collected values.
		 */
		protected CacheIdTask create(Context context, ExecutorService executor, 
				Digester digester, String host, String path, List<NameValuePair> headers, String body)
		{		
			// Headers take precedence: when both headers and body are set, the body is not passed
			// on.
			if (headers != null) {
				return new CacheIdTask(context, executor,  digester, host, path, headers);
			} else {
				return new CacheIdTask(context, executor, digester, host, path, body);
			}
		}
	}

	protected CacheIdTask(
		Context context, 
		ExecutorService executor, 
		Digester digester, 
		String host, 
		String path, 
		List<NameValuePair> headers)
	{
		super(context, executor, host, path, headers);
		this.digester = digester;
	}
	
	public CacheIdTask(
		Context context, 
		ExecutorService executor, 
		Digester digester, 
		String host, 
		String path, 
		String body)
	{
		super(context, executor, host, path, body);
		this.digester = digester;
	}

	/* Computes the checksum of the entity content and adds it as a header. Must be repeatable
	 * entity or runtime exception is thrown */
	@Override
	protected HttpEntity preparePostEntity(HttpEntity entity) {

		// The parent runs first so the checksum covers the entity exactly as it will be sent.
		entity = super.preparePostEntity(entity);
		
		// The content is read once here for the digest and must be readable again to be sent.
		if (!entity.isRepeatable()) {
			throw new IllegalStateException("Entity is not repeatable");
		}

		InputStream in = null;
		try {
			in = entity.getContent();
			String checksum = digester.digest(in);
			mHeaders.add(
				new BasicHeader(getCacheHeaderName(), checksum)
			);
		} catch (IOException e) {
			// On a read failure the header is simply not added and the entity is still returned.
			Log.e("HttpAsyncTask", "Error reading entity", e);
		} finally {
			// in may still be null if getContent threw.
			Closeables.closeQuietly(in);
		}
		
		return entity;
	}
	
	/**
	 * Builds a new String from the char array on each call.
	 */
	protected String getCacheHeaderName() {
		return String.copyValueOf(CACHE_ID_HEADER);
	}

}
