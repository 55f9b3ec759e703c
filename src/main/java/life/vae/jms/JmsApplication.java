/*
 * Starts the application through Spring Boot, whose auto-configuration and scanning from this
 * package build the context.
 */
package life.vae.jms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class JmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(JmsApplication.class, args);
    }

}
