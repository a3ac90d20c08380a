package sam.business.ecf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import sam.dao.BancoTeste;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.factory.BOFactory;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.cadastro.Aa50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sat.DispositivoSAT;

/** The ECF monitor program (Monitor, started in its own process as the README starts it) over the Bematech stand-in, reached as "REMOTA;127.0.0.1;porta", and SAT in remote mode over the SAT stand-in. */
class ECFTest {
	/**
	 * Shared by every ECF test and connected once in inicia; monitor is the child process stopped
	 * in para.
	 */
	private static ImpressoraFiscal ecf;
	private static Process monitor;

	@BeforeAll
	static void inicia() throws Exception {
		BancoTeste.iniciar();
		// A factory is created only when none is already set.
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
		// Parâmetros que emiteCupom lê (o número do valor do item para quantidade, unitário, desconto e acréscimo) e o que SAT lê.
		String[][] parametros = { { "CAMPODOCQTDE", "CAS", "0" }, { "CAMPODOCUNIT", "CAS", "1" }, { "CAMPODESCONTO", "CAS", "2" }, { "CAMPOACRESCIMO", "CAS", "3" }, { "CONCATENARMPS", "SGT", "0" } };
		for (String[] p : parametros) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		int porta;
		// Binding port 0 lets the system pick a free port; the socket is closed at once so the
		// monitor can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			porta = s.getLocalPort();
		}
		// O monitor como o README o inicia: um processo próprio, numa pasta com o monitor.ini e o sam.properties da partida.
		Path pasta = Files.createTempDirectory("monitor");
		// One key:value pair per line, with the free port and the loopback address.
		Files.writeString(pasta.resolve("monitor.ini"), "tecnologia:Bematech ECF\nporta:" + porta + "\nservidor:127.0.0.1\n");
		Files.writeString(pasta.resolve("sam.properties"), "vendor=Postgre\nbanco=" + BancoTeste.banco() + "\nservidor=" + BancoTeste.servidor() + "\nusuario=postgres\nsenha=\n");
		// Uses the same java binary and class path as the test run, so Monitor and its
		// dependencies load. Merging stderr into stdout lets the loop below see every line the
		// process prints.
		monitor = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), Monitor.class.getName())
				.directory(pasta.toFile()).redirectErrorStream(true).start();
		BufferedReader saida = new BufferedReader(new InputStreamReader(monitor.getInputStream()));
		String linha;
		// Reads until a line contains the marker or the stream ends; on early exit linha is null
		// and the assertion below fails.
		while ((linha = saida.readLine()) != null && !linha.contains("Servidor iniciado")) {
		}
		// Equality also requires the line to hold nothing besides the marker.
		assertEquals("Servidor iniciado", linha);
		ecf = ECFFactory.getInstance().getImpressoraFiscal("REMOTA;127.0.0.1;" + porta);
	}

	@AfterAll
	static void para() {
		monitor.destroy();
	}

	/**
	 * All four values are zeroed first, then index 0 gets the quantity and index 1 the unit price,
	 * matching CAMPODOCQTDE 0 and CAMPODOCUNIT 1; discount (2) and surcharge (3) stay 0.
	 */
	private static Ea011 item(String codigo, String descricao, int qtde, String unitario) {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na(descricao);
		Ab50 ab50 = new Ab50();
		ab50.setAb50livre(codigo);
		ab50.setAa50(aa50);
		Ea011 item = new Ea011();
		item.setAb50(ab50);
		item.setEa011aliqecf("FF");
		item.setEa011umv("UN");
		for (int i = 0; i < 4; i++) item.setValor(i, new Decimal(0));
		item.setValor(0, new Decimal(qtde));
		item.setValor(1, new Decimal(unitario));
		return item;
	}

	/**
	 * The two items total 2 x 10.50 + 3.25 = 24.25, paid in cash with the amount given.
	 */
	private static RetornoECF cupom(int pago) {
		MultiMap pagamentos = new MultiMap("descrFormaPgto,valor");
		pagamentos.addRow("Dinheiro", new Decimal(pago));
		return ecf.emiteCupom(new Ea01(), null, "A", new Decimal(0), pagamentos, "Volte sempre", List.of(item("001", "Cafe", 2, "10.50"), item("002", "Pao", 1, "3.25")), null, null);
	}

	private static int coo() {
		return (Integer) ecf.getNumeroCupom().getValorRetorno();
	}

	@Test
	void cupomLeituraXReducaoZ() {
		ecf.aberturaDoDia(new Decimal(50), "Dinheiro");
		int coo = coo();
		// 2 x 10,50 + 3,25 = 24,25: o pagamento de 20 não fecha o cupom, que é cancelado.
		assertThrows(MultitecRuntimeException.class, () -> cupom(20));
		// The cancelled coupon still consumes a COO.
		assertEquals(coo + 1, coo());
		// 30 covers 24.25, so the coupon closes and returns no messages.
		assertNull(cupom(30).getMensagens());
		assertEquals(coo + 2, coo());
		assertNull(ecf.leituraX().getMensagens());
		assertEquals(coo + 3, coo());
		assertNull(ecf.reducaoZ().getMensagens());
		assertEquals(coo + 4, coo());
		// 0 means no Z reduction is pending after the one just made.
		assertEquals(0, ecf.verificaZPendente().getValorRetorno());
		assertEquals(new SimpleDateFormat("ddMMyy").format(new Date()), new SimpleDateFormat("ddMMyy").format((Date) ecf.getDataHoraUltimaReducaoZ().getValorRetorno()));
	}

	@Test
	void cupomSemPagamentoRecusado() {
		// An empty payment map is rejected with a validation exception.
		ValidacaoException e = assertThrows(ValidacaoException.class, () -> ecf.emiteCupom(new Ea01(), null, "A", new Decimal(0), new MultiMap("descrFormaPgto,valor"), "", List.of(), null, null));
		assertEquals("Necessário informar a forma de pagamento.", e.getMessage());
	}

	@Test
	void satRemotoTesteFimAFim() throws Exception {
		// Port 0 lets the device choose its port, read back with getPorta.
		DispositivoSAT dispositivo = new DispositivoSAT(0, "123456789");
		try {
			SAT sat = SAT.getInstance(null, "123456789", "SGR-SAT", 1, "16716114000172", 1, "900004019", "0.07", "127.0.0.1", String.valueOf(dispositivo.getPorta()));
			RetornoSAT r = sat.testeFimAFim("<CFe><infCFe versaoDadosEnt=\"0.07\"><ide><CNPJ>16716114000172</CNPJ><signAC>SGR-SAT</signAC><numeroCaixa>001</numeroCaixa></ide>"
					+ "<emit><CNPJ>11222333000181</CNPJ></emit><dest/><det nItem=\"1\"><prod><cProd>001</cProd><xProd>Café</xProd><qCom>2.0000</qCom><vUnCom>10.50</vUnCom></prod></det>"
					+ "<det nItem=\"2\"><prod><cProd>002</cProd><xProd>Pão</xProd><qCom>1.0000</qCom><vUnCom>3.25</vUnCom></prod></det><total/><pgto><MP><cMP>01</cMP><vMP>30.00</vMP></MP></pgto></infCFe></CFe>");
			assertEquals("09000", r.getEEEEE());
			assertEquals(1, r.getNumDocFiscal());
			assertTrue(r.getChaveConsulta().matches("CFe35\\d{4}1122233300018159900004019000001\\d{7}"), r.getChaveConsulta());
			// The total is 24.25 and the change is 30.00 - 24.25 = 5.75.
			assertTrue(r.getArquivoCFe().contains("<vCFe>24.25</vCFe>") && r.getArquivoCFe().contains("<vTroco>5.75</vTroco>"), r.getArquivoCFe());
		} finally {
			// Stops the device even when an assertion above fails.
			dispositivo.para();
		}
	}
}
