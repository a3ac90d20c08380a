/*
 * Stands in for a SAT device. The constructor binds an HTTP server to loopback and sends each /sat
 * request to responde. nativo lazily creates one shared instance with no server, and re-encodes
 * its values so cabecalho decodes them as it does HTTP headers. responde checks the method, then
 * that the session number is new, then the activation code (except for ConsultarSAT), and then
 * dispatches. emite parses and rewrites the sale XML and updates the state that later calls read:
 * the CF-e counter, the last key, total and timestamp, and the issuer CNPJ. Cancellation is
 * accepted only right after an EnviarDadosVenda. Thrown errors become rejection lines with the
 * method's code.
 */
package sat;

import static java.math.BigDecimal.ZERO;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a SAT (CF-e-SAT) device reached in remote mode (servidor and porta of
 * sam.business.ecf.SAT); there is no device here. An HTTP endpoint /sat on this machine that
 * reads the request headers SAT sends (metodo, numeroSessao, codigoDeAtivacao, dadosVenda, chave,
 * dadosCancelamento) and answers in the device's pipe-separated form. The CF-e is built from the
 * sale received: item and total values, change, number, access key, timestamp and QR-code
 * signature (a SHA-256 digest here, no certificate). Run: java sat.DispositivoSAT porta codigoDeAtivacao
 * The same device answers SAT's local mode through the native stand-in (see nativo).
 */
public class DispositivoSAT {
	private static final String SERIE = "900004019", UF = "35";
	private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	private final String codigoDeAtivacao;
	private final LocalDateTime ativacao = LocalDateTime.now();
	private final Set<String> sessoes = new HashSet<>();
	private HttpServer servidor;
	private static DispositivoSAT local;
	private int nCFe;
	private String ultimaChave, ultimoTimestamp = "", cnpj = "", cpfCnpj;
	private BigDecimal ultimoTotal;
	private boolean cancelavel;

	private DispositivoSAT(String codigoDeAtivacao) {
		this.codigoDeAtivacao = codigoDeAtivacao;
	}

	public DispositivoSAT(int porta, String codigoDeAtivacao) throws IOException {
		this(codigoDeAtivacao);
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		servidor.createContext("/sat", troca -> {
			byte[] r = responde(troca.getRequestHeaders()).getBytes(StandardCharsets.UTF_8);
			troca.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			troca.sendResponseHeaders(200, r.length);
			try (OutputStream o = troca.getResponseBody()) {
				o.write(r);
			}
		});
		servidor.start();
	}

	public int getPorta() { return servidor.getAddress().getPort(); }

	public void para() { servidor.stop(0); }

	public static void main(String[] args) throws IOException {
		System.out.println("SAT em /sat na porta " + new DispositivoSAT(Integer.parseInt(args[0]), args[1]).getPorta());
	}

	/**
	 * Entry of the native stand-in for SAT's local mode (stubs/native/dispositivos.c, loaded through
	 * JNA as SATJNA): the request as name/value pairs. That device's activation code is the system
	 * property sat.codigoDeAtivacao.
	 */
	static synchronized String nativo(String[] pares) {
		if (local == null) local = new DispositivoSAT(System.getProperty("sat.codigoDeAtivacao", ""));
		Headers h = new Headers();
		for (int i = 0; i < pares.length; i += 2)
			if (pares[i + 1] != null) h.add(pares[i], new String(pares[i + 1].getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
		return local.responde(h);
	}

	/** Header value as sent: HttpURLConnection writes it in UTF-8, the server reads it as ISO-8859-1. */
	private static String cabecalho(Headers h, String nome) {
		String v = h.getFirst(nome);
		return v == null ? null : new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	synchronized String responde(Headers h) {
		String metodo = String.valueOf(h.getFirst("metodo")), sessao = h.getFirst("numeroSessao");
		boolean venda = metodo.equals("EnviarDadosVenda") || metodo.equals("CancelarUltimaVenda");
		String prefixo = metodo.equals("ConsultarSAT") ? "08" : metodo.equals("ConsultarStatusOperacional") ? "10" : metodo.equals("TesteFimAFim") ? "09" : metodo.equals("EnviarDadosVenda") ? "06" : metodo.equals("CancelarUltimaVenda") ? "07" : null;
		if (prefixo == null || sessao == null) return "ERRO|Método ou número de sessão inválido: " + metodo;
		if (!sessoes.add(sessao)) return "0|19999" + (venda ? "|0000" : "") + "|Número de sessão já utilizado||";
		if (!prefixo.equals("08") && !codigoDeAtivacao.equals(cabecalho(h, "codigoDeAtivacao"))) return sessao + "|" + prefixo + "001" + (venda ? "|0000" : "") + "|Código de ativação inválido||";
		try {
			switch (prefixo) {
			case "08":
				return sessao + "|08000|SAT em operação||";
			case "10":
				// The operational status gives fixed loopback addresses, a zero MAC and fixed
				// signal and firmware values, where a real device reports its own. The CF-e
				// counter also serves as the stored-data size and the first and last CF-e numbers.
				return sessao + "|10000|Resposta com Sucesso.|||" + String.join("|", SERIE, "DHCP", "127.0.0.1", "00:00:00:00:00:00", "255.0.0.0", "127.0.0.1", "127.0.0.1", "127.0.0.1", "CONECTADO", "ALTO", "1 Mbyte",
						nCFe + " Kbytes", LocalDateTime.now().format(TS), "01.00.00", "0.07", String.format("%06d", nCFe), nCFe == 0 ? "000000" : "000001", String.format("%06d", nCFe), ultimoTimestamp, ultimoTimestamp,
						ativacao.format(DateTimeFormatter.BASIC_ISO_DATE), ativacao.plusYears(5).format(DateTimeFormatter.BASIC_ISO_DATE), "0");
			case "09":
				String t = emite(cabecalho(h, "dadosVenda"), false)[0];
				cancelavel = false;
				return sessao + "|09000|Emitido com sucesso|||" + String.join("|", t, ultimoTimestamp, String.valueOf(nCFe), ultimaChave);
			case "06":
				String[] v = emite(cabecalho(h, "dadosVenda"), false);
				cancelavel = true;
				return sessao + "|06000|0000|Emitido com sucesso + conteúdo notas.|||" + String.join("|", v);
			default:
				if (!cancelavel || !ultimaChave.equals(h.getFirst("chave"))) throw new IllegalArgumentException("1218|Chave de acesso do CF-e a cancelar não é a da última venda");
				String[] c = emite(cabecalho(h, "dadosCancelamento"), true);
				cancelavel = false;
				return sessao + "|07000|0000|Cupom cancelado com sucesso + conteúdo CF-e-SAT cancelado.|||" + String.join("|", c);
			}
		} catch (Exception e) {
			String[] r = (e instanceof IllegalArgumentException ? e.getMessage() : "1999|" + e).split("\\|", 2);
			return sessao + "|" + prefixo + (prefixo.equals("06") ? "010|" + r[0] : prefixo.equals("07") ? "007|" + r[0] : "099") + "|Rejeição: " + r[1] + "||";
		}
	}

	private static Element filho(Element pai, String nome) {
		NodeList l = pai.getElementsByTagName(nome);
		return l.getLength() == 0 ? null : (Element) l.item(0);
	}

	private static String texto(Element pai, String nome) {
		Element e = pai == null ? null : filho(pai, nome);
		return e == null ? "" : e.getTextContent().trim();
	}

	private static BigDecimal valor(Element pai, String nome) {
		return texto(pai, nome).isEmpty() ? ZERO : new BigDecimal(texto(pai, nome));
	}

	private static void adiciona(Element pai, String nome, Object valor) {
		pai.appendChild(pai.getOwnerDocument().createElement(nome)).setTextContent(String.valueOf(valor));
	}

	/** Emits the CF-e (sale, or cancellation of the last sale): base64 XML, timestamp, key, total, CPF/CNPJ, QR-code signature. */
	private String[] emite(String dados, boolean cancelamento) throws Exception {
		Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(dados)));
		Element inf = filho(d.getDocumentElement(), "infCFe");
		if (inf == null) throw new IllegalArgumentException("1999|infCFe não informado");
		BigDecimal total = ZERO;
		if (cancelamento) {
			total = ultimoTotal;
		} else {
			NodeList det = inf.getElementsByTagName("det");
			if (det.getLength() == 0) throw new IllegalArgumentException("1999|CF-e sem itens");
			for (int i = 0; i < det.getLength(); i++) {
				Element prod = filho((Element) det.item(i), "prod");
				BigDecimal vProd = valor(prod, "qCom").multiply(valor(prod, "vUnCom")).setScale(2, RoundingMode.HALF_EVEN);
				adiciona(prod, "vProd", vProd);
				BigDecimal vItem = vProd.subtract(valor(prod, "vDesc")).add(valor(prod, "vOutro"));
				adiciona(prod, "vItem", vItem);
				total = total.add(vItem);
			}
			total = total.subtract(valor(filho(inf, "total"), "vDescSubtot")).add(valor(filho(inf, "total"), "vAcresSubtot"));
			BigDecimal pago = ZERO;
			NodeList mp = inf.getElementsByTagName("vMP");
			for (int i = 0; i < mp.getLength(); i++) pago = pago.add(new BigDecimal(mp.item(i).getTextContent().trim()));
			if (pago.compareTo(total) < 0) throw new IllegalArgumentException("1999|Pagamentos (" + pago + ") menores que o total do CF-e (" + total + ")");
			adiciona(filho(inf, "pgto") == null ? (Element) inf.appendChild(d.createElement("pgto")) : filho(inf, "pgto"), "vTroco", pago.subtract(total));
			cnpj = texto(filho(inf, "emit"), "CNPJ");
			cpfCnpj = texto(filho(inf, "dest"), "CPF") + texto(filho(inf, "dest"), "CNPJ");
			ultimoTotal = total;
		}
		adiciona(filho(inf, "total") == null ? (Element) inf.appendChild(d.createElement("total")) : filho(inf, "total"), "vCFe", total);
		ultimoTimestamp = LocalDateTime.now().format(TS);
		String k = UF + ultimoTimestamp.substring(2, 6) + String.format("%14s", cnpj).replace(' ', '0') + "59" + SERIE + String.format("%06d%06d", ++nCFe, Math.abs(dados.hashCode()) % 1000000);
		int s = 0;
		for (int i = k.length() - 1, p = 2; i >= 0; i--, p = p == 9 ? 2 : p + 1) s += (k.charAt(i) - '0') * p;
		String chave = "CFe" + k + (s % 11 < 2 ? 0 : 11 - s % 11);
		String qr = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((chave + "|" + ultimoTimestamp + "|" + total + "|" + cpfCnpj).getBytes(StandardCharsets.UTF_8)));
		if (cancelamento) inf.setAttribute("chCanc", ultimaChave);
		inf.setAttribute("Id", chave);
		Element ide = filho(inf, "ide");
		adiciona(ide, "cUF", UF);
		adiciona(ide, "mod", "59");
		adiciona(ide, "nserieSAT", SERIE);
		adiciona(ide, "nCFe", String.format("%06d", nCFe));
		adiciona(ide, "dEmi", ultimoTimestamp.substring(0, 8));
		adiciona(ide, "hEmi", ultimoTimestamp.substring(8));
		adiciona(ide, "assinaturaQRCODE", qr);
		StringWriter xml = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(xml));
		ultimaChave = chave;
		return new String[] { Base64.getEncoder().encodeToString(xml.toString().getBytes(StandardCharsets.UTF_8)), ultimoTimestamp, chave, total.toPlainString(), cpfCnpj, qr };
	}
}
