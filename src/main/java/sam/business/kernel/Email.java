/*
 * Builds and sends HTML e-mail over SMTP, configured either from an Aa48 account record or from an
 * explicit host, port, credentials and SSL/STARTTLS flags. Recipient strings are split on commas
 * and semicolons, and each piece is checked by isValidateEmail. Valid addresses are added as To or
 * Cc and are also kept in emailsDest for error messages. enviar sends the message and then writes
 * one Aa482 row per To and Cc address, including the error text when sending fails. Rows are
 * written only when an account is set.
 */
package sam.business.kernel;

import java.io.File;
import java.io.IOException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.InternetAddress;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.log4j.Logger;
import org.jfree.util.Log;

import sam.dao.cas.Aa482DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.util.StringToken;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa48;
import sam.vo.cadastro.Aa482;

public class Email extends HtmlEmail {

    // Conta de origem
    private Aa48 aa48;
    // Armazena todos os endereços de e-mail destinatários
    private List<String> emailsDest = new ArrayList<String>(); 
    
    private static final Logger log = Logger.getLogger(Email.class);
    
    /**
     * Used only by armazenarEnvios to save the sent-mail records.
     */
    private Aa482DAO aa482Dao = RootDAO.factory.getAa482DAO();
    
    /**
     * Leaves aa48 null, so no signature is added and no Aa482 rows are written unless setAa48 is
     * called.
     */
    public Email() throws EmailException {
        super();
    }
    
    /**
     * SSL and STARTTLS are enabled only when the matching account field equals 1. The account is
     * stored after the delegated constructor has configured the server, sender and login.
     */
    public Email(Aa48 aa48) throws EmailException {
        this( aa48.getAa48email(), aa48.getAa48nome(), aa48.getAa48hostname(), aa48.getAa48smtpporta().intValue()
            , aa48.getAa48username(), aa48.getAa48senhadescriptograda()
            , ( aa48.getAa48ssl().equals(Integer.valueOf(1)) ), (aa48.getAa48starttls().equals(Integer.valueOf(1)) ) );
        this.aa48 = aa48;
    }
    
    /**
     * Configures only the SMTP server, the sender and the login; recipients and body are set
     * afterwards.
     */
    public Email( String emailFrom, String nomeFrom, String host, int porta, String user, String senha, boolean usarSsl, boolean usarTls ) throws EmailException {
        super();
        this.setHostName(host);
        this.setSmtpPort(porta);
        this.setSSLOnConnect(usarSsl);
        this.setStartTLSEnabled(usarTls);
        
        this.setFrom(emailFrom, nomeFrom);
        this.setAuthentication(user, senha);
    }
    
    /**
     * Seta o Assunto do e-mail
     * @param assunto
     * @throws org.apache.commons.mail.EmailException
     */
    public void setAssunto(String assunto) throws EmailException {
        this.setSubject(assunto);
    }
    
    /**
     * Seta o Corpo do e-mail
     * @param msg
     * @throws org.apache.commons.mail.EmailException
     */
    public void setCorpoMsg(final String msg) throws EmailException {
        String mensagem = msg;
        // A null or empty body becomes a single space. The account signature, when present, is
        // then appended directly with no separator.
        if((mensagem == null) || (mensagem.length() == 0)) {
            mensagem = " ";
        }
        // Acrescenta assinatura
        if(( aa48 != null ) && (aa48.getAa48assinatura() != null) && (aa48.getAa48assinatura().length() > 0)) {
            mensagem = mensagem + aa48.getAa48assinatura();
        }
        this.setHtmlMsg(mensagem);
    }
    
    /**
     * Seta os destinatários do e-mail ('Para' - 'To')
     * @param destinatarios contendo os destinatários separados por ',' ou ';'
     */
    public void setEmailDestinoPara(String destinatarios) throws EmailException {
        // Addresses that fail isValidateEmail are dropped without notice. Duplicates are not
        // filtered, and the addresses kept in emailsDest include those added here and those added
        // by setEmailDestinoCopia.
        List<String> lista = this.obterEmailsByString(destinatarios);
        if((lista == null) || (lista.size() == 0)) {
            return;
        }
        for(String para : lista) {
            if(this.isValidateEmail(para)) {
                this.addTo(para);
                emailsDest.add(para);
            }
        }
    }

    /**
     * Seta os destinatários  de cópia do e-mail ('Cc')
     * @param destinatariosCopia contendo os destinatários separados por ',' ou ';'
     */
    public void setEmailDestinoCopia(String destinatariosCopia) throws EmailException {
        // Parses and validates the same way as setEmailDestinoPara, but adds the addresses as Cc.
        List<String> lista = this.obterEmailsByString(destinatariosCopia);
        if((lista == null) || (lista.size() == 0)) {
            return;
        }
        for(String para : lista) {
            if(this.isValidateEmail(para)) {
                this.addCc(para);
                emailsDest.add(para);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private List<String> obterEmailsByString(String emails) {
        // Verifica se não foi informado nenhum e-mail.
        if((emails == null) || (emails.length() == 0)) {
            return null;
        }
        // Separa os e-mails por virgula
        StringToken tkPeriodos = new StringToken(emails, ",");
        List<String> listaEmails = tkPeriodos.getTexts();
        List<String> resultado = null;

        if((listaEmails != null) && (listaEmails.size() > 0)) {
            String strEmail = null;
            for(String periodo : listaEmails) {
                // Separa os e-mails por ponto e virgula
                StringToken tkPontoVirgula = new StringToken(periodo, ";");
                List<String> listaEmailsPonVir = tkPontoVirgula.getTexts();
                if((listaEmailsPonVir != null) && (listaEmailsPonVir.size() > 0)) {
                    for(String emailPontoVirgula : listaEmailsPonVir) {
                        strEmail = emailPontoVirgula;
                        if((strEmail != null) && (strEmail.length() > 0)) {
                            if(resultado == null) {
                                resultado = new ArrayList<String>();
                            }
                            resultado.add(strEmail.trim());
                        }
                    } 
                } 
            } 
        } 
        return resultado;
    }

    /**
     * Anexar um arquivo ao e-mail
     * @param arquivo
     */
    public void anexar(File arquivo) throws EmailException {
        this.attach(arquivo);
    }

    /**
     * Anexa um dado proporcionado por um DataSource.
     * @param bds DataSource
     * @param nome Nome a ser representado na mensagem anexa
     * @param descricao Descrição
     */
    public void anexar(ByteArrayDataSource bds, String nome, String descricao) throws EmailException {
        this.attach(bds, nome, descricao);
    }
    
    /**
     * Anexar um arquivo byte[] a um email
     * @param buffer byte[]
     * @param nome String
     * @param descricao String
     * @param tipoArquivo 0 = PDF, 1 = XLS
     */
    public void anexar(byte[] buffer, String nome, String descricao, int tipoArquivo) throws EmailException, IOException {
        // Types other than 0 and 1 leave the MIME type null.
        String mimeType = null;
        if(tipoArquivo == 0 ) {
            mimeType = "application/pdf";
        } else if(tipoArquivo == 1 ) {
            mimeType = "application/vnd.ms-excel";
        }
        this.attach(new ByteArrayDataSource(buffer, mimeType), nome, descricao);
    }

    /**
     * Envia o e-mail com todas as informações configuradas e já armazena a informação na tabela Aa482.
     */
    public void enviar() throws EmailException {
        // On success the records are written without an error. On EmailException the chain of
        // messages is logged, stored on each record, and then rethrown wrapped in a new
        // EmailException.
        try{
            // Enviar o e-mail
            this.send();

            armazenarEnvio();   //armazena o email no bd
            
        } catch(EmailException eme) {
            StringBuffer erroCompleto = new StringBuffer();

            this.comporMensagensErro(eme, erroCompleto);

            // The wrapped message includes the subject, the send date, every address kept in
            // emailsDest and the full cause chain.
            EmailException errEme = new EmailException("Erro específico no envio do e-mail." 
                + "\nAssunto: " + this.subject + "\nData/Hora: " +  this.getSentDate()
                + "\nDestinatários: " + this.emailsDest + "\nErro:\n" + erroCompleto.toString(), eme);
            log.error("\nErro ao enviar e-mail.", errEme);

            armazenarEnvio(erroCompleto.toString());

            throw errEme;
        }
    }

    /**
     * Adds one line per message while walking down the cause chain; an exception with a single
     * cause yields two lines.
     */
    private void comporMensagensErro(Throwable ex, StringBuffer erroCompleto){
        erroCompleto.append(ex.getMessage()).append("\n");
        if (ex.getCause() != null) {
            comporMensagensErro(ex.getCause(), erroCompleto);
        }
    }

    private void armazenarEnvio(String mensagemErro) {
// Destinatários PARA
        armazenarEnvios(this.getToAddresses(), mensagemErro);
// Destinatários COPIA
        armazenarEnvios(this.getCcAddresses(), mensagemErro);
    }

    private void armazenarEnvio() {
// Destinatários PARA
        armazenarEnvios(this.getToAddresses(), null);
// Destinatários COPIA
        armazenarEnvios(this.getCcAddresses(), null);
    }

    @SuppressWarnings("unchecked")
    private void armazenarEnvios(List<InternetAddress> destinatarios, String msgErro) {
        // Nothing is recorded without an account.
        if( aa48 == null ) {
            return;
        }
        
        if((destinatarios == null) || (destinatarios.size() == 0)) {
            return;
        }
        for(InternetAddress ia : destinatarios) {
            try{
                Aa482 email = new Aa482();
                email.setAa482emaildest(ia.getAddress());
                email.setAa482assunto(this.getSubject());
                email.setAa482data(this.getSentDate());
                // Both the date and the time come from getSentDate.
                email.setAa482hora(new Time(this.getSentDate().getTime()));
                email.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
                email.setAa48(this.aa48);

                if((msgErro != null) && (msgErro.length() > 0)) {
                    // Error text is cut to its first 300 characters before it is stored.
                    if(msgErro.length() > 300){
                        msgErro = msgErro.substring(0, 300);
                    }
                    email.setAa482erro(msgErro);
                }
                aa482Dao.saveOrUpdate(email);
            } catch(Exception ex) {
                // A failure saving one record is logged, and the loop continues with the next
                // address.
                Log.error("\nErro ao armazenar e-mail enviado na tabela de E-mails enviados (Aa482).\n" 
                    + this.subject + "\nData/Hora: " +  this.getSentDate()
                    + "\nDestinatário: " + ia.getAddress(), ex);
            }
            
        }
    }
    
    public boolean isValidateEmail(String email) {
        try{
            Pattern p = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}$");
            Matcher m = p.matcher(email); 
            return m.find();
        } catch(Exception ex) {
            throw new MultitecRuntimeException("Erro ao efetuar validação de endereço de e-mail.", ex);
        }
    }

    public Aa48 getAa48() {
        return aa48;
    }

    /**
     * Setting the account enables Aa482 recording in enviar; the signature applies only if the
     * account is set before setCorpoMsg is called.
     */
    public void setAa48(Aa48 aa48) {
        this.aa48 = aa48;
    }
    
}
