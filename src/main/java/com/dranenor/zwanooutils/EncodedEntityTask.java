/*
 * Replaces the POST body with an encoded form keyed by the cache id. The parent's
 * preparePostEntity first appends the cache id header; this class reads that header back from
 * mHeaders, turns its hex value into a key with hexToBytes and passes the key and entity content
 * to a GzipBase64Codec. The result becomes a new StringEntity, and a Content-Type header is
 * appended only after encoding succeeds. The nested builder reuses every setter of the parent
 * builder and only changes which class create constructs.
 */
package com.dranenor.zwanooutils;

import android.content.Context;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtestengine.GzipBase64Codec;
import com.dranenor.tools.logging.Logger;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

/**
 * Encodes the HttpEntity using a key derived from the computed CacheId which is a digest of the 
 * entity
 */
public class EncodedEntityTask extends CacheIdTask {

	/**
	 * build is inherited, so it returns an EncodedEntityTask typed as CacheIdTask.
	 */
	public static class EncodedEntityTaskBuilder extends CacheIdTask.CacheIdTaskBuilder {
		
		@Override
		protected CacheIdTask create(Context context, ExecutorService executor,
				Digester digester, String host, String path, List<NameValuePair> headers, String body)
		{		
			if (headers != null) {
				return new EncodedEntityTask(context, executor,  digester, host, path, headers);
			} else {
				return new EncodedEntityTask(context, executor, digester, host, path, body);
			}
		}
	}
	
	protected EncodedEntityTask(
			Context context, 
			ExecutorService executor, 
			Digester digester, 
			String host, 
			String path, 
			List<NameValuePair> headers)
	{
		super(context, executor, digester, host, path, headers);
	}
	
	
	protected EncodedEntityTask(
		Context context, 
		ExecutorService executor, 
		Digester digester, 
		String host, 
		String path, 
		String body) 
	{	
		super(context, executor, digester, host, path, body);
	}

	@VisibleForTesting
	protected static byte[] hexToBytes(String hex) {
		int len = hex.length();
		
		// An odd length is rejected because the last digit would have no partner.
		if (len % 2 != 0) {
			throw new IllegalArgumentException("Cannot convert to byte array length=" + hex.length());
		}
		
		byte data[] = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) 
				((Character.digit(hex.charAt(i), 16) << 4)
				+ Character.digit(hex.charAt(i+1), 16));
		}
		return data;
	}

	@Override
	protected HttpEntity preparePostEntity(HttpEntity entity) {
		// After this call mHeaders holds the cache id header, unless the digest failed to read the
		// content.
		HttpEntity eEntity = super.preparePostEntity(entity);

		// The content is read again below for encoding.
		if (!eEntity.isRepeatable()) {
			throw new IllegalStateException("Entity is not repeatable");
		}

		String name = getCacheHeaderName();
		String value = null;
		
		// The first header with a matching name wins, so a header of that name already present in
		// mHeaders would be found before the one the parent appended.
		for (Header header : mHeaders) {
			if (header != null && name.equals(header.getName())) {
				value = header.getValue();
				break;
			}
		}
		
		if (value == null) {
			// value could still be null if there was some problem hashing in parent
			value = "";
		}
		
		byte[] key = hexToBytes(value);
		
		GzipBase64Codec encoder = createEncoder();
		HttpEntity httpEntity = null;
		
		try {
			// The content length is narrowed from long to int for the codec.
			String base64Encoded = encoder.encodeStream(key, eEntity.getContent(), (int)eEntity.getContentLength());
			httpEntity = new StringEntity(base64Encoded);
		} catch (IOException e) {
			// A failed encode is logged and the request is not sent.
			Logger.logException(new Exception("Failed to encode", e));
			throw new IllegalStateException("Failed to encode entity", e);
		}

		// Added once encoding has succeeded.
		mHeaders.add(
			new BasicHeader("Content-Type", "application/octet-stream")
		);
		
		return httpEntity;
	}
	
	
	@VisibleForTesting
	protected GzipBase64Codec createEncoder() {
		return new GzipBase64Codec();
	}
}
