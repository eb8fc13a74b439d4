// Stand-in for the background knowledge server.
package org.talvania.backgroundknowledge

import okhttp3.mockwebserver.{ Dispatcher, MockResponse, MockWebServer, RecordedRequest }

import org.json4s.jackson.{ Serialization => json }

class KnowledgeServer(documents: Seq[String]) extends Dispatcher {
  val server = new MockWebServer
  // Registering itself as dispatcher sends every request to dispatch below.
  server.setDispatcher(this)
  implicit val formats = RequestResponseJsonFormats.jsonFormats

  override def dispatch(request: RecordedRequest): MockResponse = {
    // Any request body, whatever its path or method, is read as a SearchRequest.
    val query = json.read[SearchRequest](request.getBody.readUtf8).query
    // Plain substring match: "fox" keeps "red fox" and "fox den" and drops "blue sky"; an empty
    // query keeps every document.
    new MockResponse().setBody(json.write(SearchResponse(documents.filter(_.contains(query)))))
  }
}
