/*
 * Runs the whole application against an in-memory, non-persistent ActiveMQ broker, calls the HTTP
 * endpoints through MockMvc, and reads queue q back with JmsTemplate to see what was published.
 * The send helper carries each check: a GET with queues and message parameters must answer success
 * true, then the next message on q must equal the expected text.
 */
package life.vae.jms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The receive timeout bounds each read; if nothing arrived, receiveAndConvert returns null and the
 * comparison fails instead of hanging.
 */
@SpringBootTest(properties = {"spring.activemq.broker-url=vm://localhost?broker.persistent=false",
        "spring.jms.template.receive-timeout=5s"})
@AutoConfigureMockMvc
class JmsApplicationTests {

    @Autowired
    MockMvc mvc;

    @Autowired
    JmsTemplate jmsTemplate;

    void send(String path, String message, String expected) throws Exception {
        mvc.perform(get(path).param("queues", "q").param("message", message))
                .andExpect(jsonPath("$.success").value(true));
        assertThat(jmsTemplate.receiveAndConvert("q")).isEqualTo(expected);
    }

    @Test
    void sendWrapsInBraces() throws Exception {
        send("/send", "\"id\":1", "{\"id\":1}");
        // Input already in braces is not wrapped twice.
        send("/send", "{\"id\":1}", "{\"id\":1}");
    }

    @Test
    void sendArrayWrapsInBrackets() throws Exception {
        send("/send_array", "1,2", "[1,2]");
    }

    @Test
    void sendWithoutMessageFails() throws Exception {
        mvc.perform(get("/send").param("queues", "q")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void servletInitializerStartsJmsApplication() {
        SpringApplicationBuilder builder = new ServletInitializer().configure(new SpringApplicationBuilder());
        // containsExactly requires JmsApplication to be the sole registered source.
        assertThat(builder.build().getAllSources()).containsExactly(JmsApplication.class);
    }

}
