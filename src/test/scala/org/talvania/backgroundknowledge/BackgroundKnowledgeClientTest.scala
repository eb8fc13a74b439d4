/*
 * Checks the search client end to end against a mock server that holds three documents, asking it
 * for the word "fox".
 */
package org.talvania.backgroundknowledge

import org.junit.{ Assert, Test }

class BackgroundKnowledgeClientTest {
  @Test def search(): Unit = {
    val knowledge = new KnowledgeServer(Seq("red fox", "blue sky", "fox den"))
    val client = new BackgroundKnowledgeClient(knowledge.server.getHostName, knowledge.server.getPort)
    // Only the two documents containing "fox" are expected, in the order the server was given
    // them.
    Assert.assertEquals(SearchResponse(Seq("red fox", "fox den")), client.search(SearchRequest("fox")))
  }
}
