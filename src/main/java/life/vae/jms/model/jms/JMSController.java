/*
 * Exposes two HTTP GET endpoints that send text from the query string to a named JMS destination
 * through JmsMessagingTemplate. If the braces or brackets are not both present, each endpoint
 * wraps the text in them. It then logs the outcome and returns a Result, which is marked as failed
 * if any exception occurs.
 */
package life.vae.jms.model.jms;

import life.vae.jms.common.entity.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsMessagingTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class JMSController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    JmsMessagingTemplate jmsMessagingTemplate;

    @GetMapping("/send")
    public Object send(String queues,String message){
        try {
            // Checks only that both characters appear somewhere, not that they enclose the text:
            // "a" becomes "{a}", while "x}{y" is sent unchanged.
            if (message.contains("{") && message.contains("}")){
                jmsMessagingTemplate.convertAndSend(queues,message) ;
            }else {
                message = "{"+message+"}";
                jmsMessagingTemplate.convertAndSend(queues,message) ;
            }
            logger.info("成功：发送至MQ队列【"+ queues + "】成功 | 消息体【" + message + "】");
        }catch (Exception e){
            e.printStackTrace();
            logger.error("异常：发送至MQ队列【"+ queues + "】失败 | 消息体【" + message + "】");
            return new Result().fail() ;
        }
        return new Result();
    }

    @GetMapping("/send_array")
    public Object sendArray(String queues,String message){
        try {
            // Uses the same rule with brackets: "1,2" is sent as "[1,2]".
            if (message.contains("[") && message.contains("]")){
                jmsMessagingTemplate.convertAndSend(queues,message) ;
            }else {
                message = "["+message+"]" ;
                jmsMessagingTemplate.convertAndSend(queues,message) ;
            }
            logger.info("成功：发送至MQ队列【"+ queues + "】成功 | 消息体【" + message + "】");
        }catch (Exception e){
            e.printStackTrace();
            logger.error("异常：发送至MQ队列【"+ queues + "】失败 | 消息体【" + message + "】");
            return new Result().fail() ;
        }
        return new Result();

    }


}
