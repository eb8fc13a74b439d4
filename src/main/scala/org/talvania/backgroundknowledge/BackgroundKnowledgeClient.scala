/*
 * Posts a SearchRequest as JSON to the /search endpoint of the given host and port, blocks until
 * the reply arrives, and decodes that reply into a SearchResponse.
 */
package org.talvania.backgroundknowledge

import java.net.URI
import java.util.concurrent.TimeUnit

import okhttp3.{ MediaType, OkHttpClient, Request, RequestBody }

import org.json4s.jackson.{ Serialization => json }

class BackgroundKnowledgeClient(val host: String, val port: Int) {
  private[backgroundknowledge] val client = new OkHttpClient.Builder()
    .connectTimeout(10, TimeUnit.SECONDS)
    .writeTimeout(10, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .build()
  private val JSON = MediaType.parse("application/json; charset=utf-8")

  /** Query the background knowledge base */
  def search(searchRequest: SearchRequest): SearchResponse = {
    // The nulls leave out user info, query and fragment, so only scheme, host, port and path make
    // up the URI.
    val uri = new URI("http", null, host, port, "/search", null, null)
    implicit val formats = RequestResponseJsonFormats.jsonFormats
    val searchRequestJson = json.write(searchRequest)
    val requestBody = RequestBody.create(JSON, searchRequestJson)
    val request = new Request.Builder().url(uri.toString).post(requestBody).build()
    // This is a synchronous call, bounded by the connect, write and read timeouts set on the
    // client.
    val response = client.newCall(request).execute()
    // The body is read before the status check so that a failure's IOException carries the
    // server's reply text.
    val responseStr = response.body.string
    if (!response.isSuccessful) throw new java.io.IOException(responseStr)
    json.read[SearchResponse](responseStr)
  }

}
