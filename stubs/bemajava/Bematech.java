/*
 * Keeps all printer state in static fields of this class, so it starts empty at each JVM start and
 * is lost at exit, whereas a real fiscal printer keeps its counters and totals in its own memory.
 * Each command checks that state and ends in ok or recusa, which also set the status bytes read
 * back later.
 */
package bemajava;

import static java.math.BigDecimal.ZERO;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bematech fiscal printer's vendor library (bemajava over BemaFI32); there is no
 * device here. The printer is kept in memory: movement day, open coupon with its items and
 * payments, day totals, grand total, COO (document counter), CRZ (Z counter) and its clock. Every
 * call answers 1, the library's success code (-2 for an unreadable parameter); a command the
 * printer refuses also answers 1 and sets ST2 bit 0 (command not executed) with the MFD extended
 * code in ST3, read back through RetornoImpressora/RetornoImpressoraMFD as on the real printer.
 * Readings X and Z are printed to System.out. One printer per JVM; the native stand-in of
 * BemaFI32 (stubs/native/dispositivos.c) reaches the same printer through nativo.
 */
public class Bematech {
	private static final String SERIE = "BE091410100011234567", MODELO = "MP-4000 TH", CNPJ = "11222333000181";
	private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("ddMMyy"), HMS = DateTimeFormatter.ofPattern("HHmmss"), DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	private static class Cupom {
		int coo, nfce, itens;
		LocalDateTime data;
		BigDecimal subtotal = ZERO, ajuste = ZERO;
		boolean fechando, cancelado;
		Map<String, BigDecimal> pagamentos = new LinkedHashMap<>();
		BigDecimal total() { return subtotal.add(ajuste); }
		BigDecimal pago() { return pagamentos.values().stream().reduce(ZERO, BigDecimal::add); }
	}

	private static int coo, crz, nfce, st1, st2, st3;
	private static boolean verao;
	private static LocalDate movimento;
	private static LocalDateTime ultimaZ;
	private static Cupom cupom;
	private static final List<Cupom> cupons = new ArrayList<>();
	private static final List<String> aliquotas = new ArrayList<>();
	private static final Map<String, BigDecimal> meios = new LinkedHashMap<>(Map.of("DINHEIRO", ZERO));
	private static BigDecimal vendaBruta = ZERO, cancelamentos = ZERO, descontos = ZERO, acrescimos = ZERO, suprimentos = ZERO, sangrias = ZERO, gt = ZERO;

	/**
	 * The clock is the computer's, one hour ahead while daylight saving is on, rather than the
	 * printer's own clock.
	 */
	private static LocalDateTime agora() { return LocalDateTime.now().plusHours(verao ? 1 : 0); }
	private static int ok() { st1 = cupom != null ? 2 : 0; st2 = 0; st3 = 0; return 1; }
	private static int recusa(int sss) { ok(); st2 = sss == 14 ? 17 : 1; st3 = sss; return 1; }
	private static BigDecimal num(String s) { return s == null || s.isBlank() ? ZERO : new BigDecimal(s.trim().replace(',', '.')); }
	private static int texto(BemaString b, String v) { b.buffer = v; return ok(); }
	private static int numero(BemaString b, long n) { return texto(b, String.format("%0" + Math.max(1, b.buffer.length()) + "d", n)); }
	private static String forma(String f) { return f == null || f.isBlank() ? "DINHEIRO" : f.trim().toUpperCase(); }
	private static Cupom ultimo() { return cupons.isEmpty() ? null : cupons.get(cupons.size() - 1); }

	/** Code refusing a fiscal operation now, or 0; the first one of the day opens the movement. */
	private static int movimenta() {
		LocalDate hoje = agora().toLocalDate();
		if (ultimaZ != null && ultimaZ.toLocalDate().equals(hoje)) return 63;
		if (movimento != null && movimento.isBefore(hoje)) return 66;
		movimento = hoje;
		return 0;
	}

	private static boolean aliquota(String a) {
		a = a == null ? "" : a.trim().toUpperCase().replace(",", "");
		if (a.matches("[FIN][FS]")) return true;
		if (a.matches("\\d{2}")) return Integer.parseInt(a) >= 1 && Integer.parseInt(a) <= aliquotas.size();
		return aliquotas.contains(a);
	}

	private static int vende(String aliquota, BigDecimal qtde, BigDecimal unitario, BigDecimal acrescimo, BigDecimal desconto) {
		if (cupom == null) return recusa(8);
		if (cupom.fechando) return recusa(170);
		if (!aliquota(aliquota)) return recusa(14);
		BigDecimal bruto = qtde.multiply(unitario).setScale(2, RoundingMode.HALF_UP);
		if (bruto.signum() <= 0) return recusa(85);
		if (desconto.compareTo(bruto) > 0) return recusa(119);
		cupom.itens++;
		cupom.subtotal = cupom.subtotal.add(bruto).add(acrescimo).subtract(desconto);
		return ok();
	}

	private static int caixa(BigDecimal valor, String forma, boolean entrada) {
		if (cupom != null) return recusa(7);
		if (!meios.containsKey(forma)) return recusa(20);
		if (valor.signum() <= 0) return recusa(90);
		int r = movimenta();
		if (r != 0) return recusa(r);
		coo++;
		if (entrada) suprimentos = suprimentos.add(valor); else sangrias = sangrias.add(valor);
		meios.merge(forma, entrada ? valor : valor.negate(), BigDecimal::add);
		return ok();
	}

	private static void imprime(String titulo) {
		System.out.println(titulo + " - COO " + coo + " CRZ " + crz + " DATA " + agora().format(DATA) + " VENDA BRUTA " + vendaBruta + " CANCELAMENTOS " + cancelamentos + " DESCONTOS " + descontos
				+ " ACRESCIMOS " + acrescimos + " SUPRIMENTOS " + suprimentos + " SANGRIAS " + sangrias + " MEIOS " + meios + " GT " + gt);
	}

	/**
	 * CAT52, Sintegra and SPED files get a one-line header and one pipe-separated line per coupon
	 * kept in memory. The real library writes the official record layouts from the printer's
	 * memory file, whose name the callers pass and this stub ignores.
	 */
	private static int registros(String arquivo, String cabecalho, LocalDate de, LocalDate ate) {
		StringBuilder sb = new StringBuilder(cabecalho).append('\n');
		for (Cupom c : cupons)
			if (de == null || !c.data.toLocalDate().isBefore(de) && !c.data.toLocalDate().isAfter(ate))
				sb.append(String.format("%06d|%s|%s|%s%n", c.coo, c.data.format(DATA), c.total(), c.cancelado ? "C" : "N"));
		try {
			Files.writeString(Path.of(arquivo), sb);
			return ok();
		} catch (IOException e) {
			return -8;
		}
	}

	/** Chave de acesso: UF, AAMM, CNPJ, modelo (65 NFC-e, 59 CF-e), série, número, tipo de emissão, código e DV módulo 11. */
	private static String chave(Cupom c, String modelo) {
		String k = "35" + c.data.format(DateTimeFormatter.ofPattern("yyMM")) + CNPJ + modelo + "001" + String.format("%09d1%08d", c.nfce, c.coo);
		int s = 0;
		for (int i = k.length() - 1, p = 2; i >= 0; i--, p = p == 9 ? 2 : p + 1) s += (k.charAt(i) - '0') * p;
		return k + (s % 11 < 2 ? 0 : 11 - s % 11);
	}

	private static int preenche(byte[] b, String v) {
		byte[] x = v.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(x, 0, b, 0, Math.min(x.length, b.length));
		return ok();
	}

	/**
	 * Entry of the BemaFI32 native stand-in (stubs/native/dispositivos.c), which hands each of its
	 * Bematech_FI_* calls here (name without the prefix, text arguments, out-buffers) so that both
	 * halves of the library share this printer.
	 */
	static int nativo(String funcao, String[] t, byte[][] b) {
		Cupom u = ultimo();
		switch (funcao) {
		case "DadosConsumidorNFCe":
		case "DadosSoftwareHouseSAT":
			return cupom == null ? recusa(8) : ok();
		case "EfetuaFormaPagamentoNFCeEx":
			meios.putIfAbsent(forma(t[0]), ZERO);
			return EfetuaFormaPagamento(t[0], t[1]);
		case "NumeroNotaNFCe":
			return preenche(b[0], String.format("%06d", nfce));
		case "ProtocoloUltimaNFCe":
			if (u == null) return recusa(160);
			preenche(b[1], "BEMAFI32-STANDIN");
			return preenche(b[0], "135" + u.data.format(DateTimeFormatter.ofPattern("yy")) + String.format("%010d", u.nfce));
		case "RetornaInformacoesNFCe":
			for (Cupom c : cupons)
				if (String.valueOf(c.nfce).equals(t[1].trim().replaceFirst("^0+", ""))) {
					preenche(b[0], chave(c, "65"));
					preenche(b[3], c.cancelado ? "S" : "N");
					preenche(b[4], c.data.format(DateTimeFormatter.ofPattern("HH:mm")));
					preenche(b[5], c.total().toPlainString());
					return preenche(b[8], c.data.format(DATA));
				}
			return recusa(160);
		case "RetornaMensagemSeFazSAT":
			if (u == null) return recusa(160);
			preenche(b[1], "000");
			return preenche(b[0], u.cancelado ? "Cupom cancelado" : "Emitido com sucesso");
		case "UltimasInformacoesSAT":
			if (u == null) return recusa(160);
			preenche(b[0], "CFe" + chave(u, "59"));
			preenche(b[2], SERIE.substring(SERIE.length() - 9));
			return preenche(b[1], String.format("%06d", u.nfce));
		default:
			return -2;
		}
	}

	public static int HabilitaDesabilitaRetornoEstendidoMFD(String flag) { return ok(); }
	/**
	 * Always succeeds, whereas the real call fails when the printer is off or does not answer.
	 */
	public static int VerificaImpressoraLigada() { return ok(); }

	public static int RetornoImpressora(BemaInteger ack, BemaInteger s1, BemaInteger s2) {
		// The acknowledge byte is always 6 (ACK), whereas the real printer can answer with a
		// negative acknowledge.
		ack.number = 6;
		s1.number = st1;
		s2.number = st2;
		return 1;
	}

	public static int RetornoImpressoraMFD(BemaInteger ack, BemaInteger s1, BemaInteger s2, BemaInteger s3) {
		s3.number = st3;
		return RetornoImpressora(ack, s1, s2);
	}

	public static int AberturaDoDia(String valor, String formaPagamento) {
		try {
			int r = movimenta();
			if (r != 0) return recusa(r);
			if (num(valor).signum() > 0 && caixa(num(valor), forma(formaPagamento), true) == 1 && st2 != 0) return 1;
			return LeituraX();
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	public static int FechamentoDoDia() {
		if (meios.get("DINHEIRO").signum() > 0 && caixa(meios.get("DINHEIRO"), "DINHEIRO", false) == 1 && st2 != 0) return 1;
		return ReducaoZ("", "");
	}

	public static int Suprimento(String valor, String formaPagamento) {
		try {
			return caixa(num(valor), forma(formaPagamento), true);
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	public static int Sangria(String valor) {
		try {
			return caixa(num(valor), "DINHEIRO", false);
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	public static int LeituraX() {
		if (cupom != null) return recusa(7);
		coo++;
		imprime("LEITURA X");
		return ok();
	}

	/**
	 * The date and time are ignored, although the real call can use them to set the printer clock.
	 */
	public static int ReducaoZ(String data, String hora) {
		if (cupom != null) return recusa(7);
		coo++;
		crz++;
		imprime("REDUCAO Z");
		ultimaZ = agora();
		movimento = null;
		vendaBruta = cancelamentos = descontos = acrescimos = suprimentos = sangrias = ZERO;
		meios.replaceAll((f, v) -> ZERO);
		return ok();
	}

	/**
	 * The vinculo argument, which selects ICMS or ISS on the real printer, is ignored.
	 */
	public static int ProgramaAliquota(String aliquota, int vinculo) {
		String a = aliquota == null ? "" : aliquota.trim().replace(",", "");
		if (!a.matches("\\d{4}")) return -2;
		if (movimento != null) return recusa(62);
		if (aliquotas.size() >= 16) return recusa(5);
		aliquotas.add(a);
		return ok();
	}

	public static int ProgramaFormaPagamentoMFD(String forma, String vinculado) {
		String f = forma == null ? "" : forma.trim().toUpperCase();
		if (f.isEmpty()) return recusa(111);
		if (meios.containsKey(f)) return recusa(155);
		if (meios.size() >= 20) return recusa(19);
		meios.put(f, ZERO);
		return ok();
	}

	public static int ProgramaHorarioVerao() {
		if (movimento != null) return recusa(156);
		verao = !verao;
		return ok();
	}

	public static int AbreCupom(String cpfCnpj) {
		if (cupom != null) return recusa(7);
		int r = movimenta();
		if (r != 0) return recusa(r);
		cupom = new Cupom();
		cupom.coo = ++coo;
		cupom.nfce = ++nfce;
		cupom.data = agora();
		return ok();
	}

	/**
	 * Code, description, department and unit are ignored, whereas the real printer prints them on
	 * the item line.
	 */
	public static int VendeItemDepartamento(String codigo, String descricao, String aliquota, String valorUnitario, String quantidade, String acrescimo, String desconto, String departamento, String unidade) {
		try {
			return vende(aliquota, num(quantidade), num(valorUnitario), num(acrescimo), num(desconto));
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	/** p[4] alíquota, p[7] casas decimais e p[8] quantidade, p[9] casas e p[10] unitário (sem separador), p[12] acréscimo, p[13] desconto. */
	public static int VendeItemCompleto(String... p) {
		try {
			return vende(p[4], num(p[8]).movePointLeft(Integer.parseInt(p[7])), num(p[10]).movePointLeft(Integer.parseInt(p[9])), num(p[12]), num(p[13]));
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	public static int IniciaFechamentoCupom(String acrescimoDesconto, String tipo, String valor) {
		if (cupom == null) return recusa(8);
		if (cupom.itens == 0) return recusa(17);
		if (cupom.fechando) return recusa(170);
		BigDecimal v;
		try {
			v = num(valor);
		} catch (NumberFormatException e) {
			return -2;
		}
		if ("%".equals(tipo)) v = cupom.subtotal.multiply(v).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
		if (acrescimoDesconto != null && acrescimoDesconto.toUpperCase().startsWith("D")) {
			if (v.compareTo(cupom.subtotal) >= 0) return recusa(16);
			v = v.negate();
		}
		cupom.ajuste = v;
		cupom.fechando = true;
		return ok();
	}

	public static int EfetuaFormaPagamento(String forma, String valor) {
		if (cupom == null) return recusa(8);
		if (!cupom.fechando) return recusa(171);
		String f = forma == null ? "" : forma.trim().toUpperCase();
		if (!meios.containsKey(f)) return recusa(20);
		if (cupom.pago().compareTo(cupom.total()) >= 0) return recusa(22);
		BigDecimal v;
		try {
			v = num(valor);
		} catch (NumberFormatException e) {
			return -2;
		}
		if (v.signum() <= 0) return recusa(90);
		cupom.pagamentos.merge(f, v, BigDecimal::add);
		return ok();
	}

	public static int TerminaFechamentoCupom(String mensagem) {
		if (cupom == null) return recusa(8);
		if (!cupom.fechando || cupom.pago().compareTo(cupom.total()) < 0) return recusa(23);
		cupom.pagamentos.merge("DINHEIRO", cupom.total().subtract(cupom.pago()), BigDecimal::add);
		cupom.pagamentos.forEach((f, v) -> meios.merge(f, v, BigDecimal::add));
		vendaBruta = vendaBruta.add(cupom.subtotal);
		if (cupom.ajuste.signum() < 0) descontos = descontos.subtract(cupom.ajuste); else acrescimos = acrescimos.add(cupom.ajuste);
		gt = gt.add(cupom.total());
		cupons.add(cupom);
		cupom = null;
		return ok();
	}

	public static int CancelaCupom() {
		if (cupom != null) {
			cupom.cancelado = true;
			cancelamentos = cancelamentos.add(cupom.subtotal);
			cupons.add(cupom);
			cupom = null;
			return ok();
		}
		Cupom u = ultimo();
		if (u != null && u.cancelado) return recusa(27);
		if (u == null || u.coo != coo) return recusa(26);
		u.cancelado = true;
		cancelamentos = cancelamentos.add(u.total());
		u.pagamentos.forEach((f, v) -> meios.merge(f, v.negate(), BigDecimal::add));
		coo++;
		return ok();
	}

	public static int NumeroCupom(BemaString b) { return numero(b, coo); }
	/**
	 * The cash register number, the DLL and firmware versions and the operation mode are fixed
	 * values here, whereas the real library reads them from the printer and the installed DLL.
	 */
	public static int NumeroCaixa(BemaString b) { return numero(b, 1); }
	public static int ModeloImpressora(BemaString b) { return texto(b, MODELO); }
	public static int NumeroSerieMFD(BemaString b) { return texto(b, SERIE); }
	public static int VersaoDll(BemaString b) { return texto(b, "7.6.0"); }
	public static int VersaoFirmwareMFD(BemaString b) { return texto(b, "010101"); }
	public static int VerificaModoOperacao(BemaString b) { return texto(b, "1"); }
	public static int VerificaZPendente(BemaString b) { return texto(b, movimento != null && movimento.isBefore(agora().toLocalDate()) ? "1" : "0"); }
	public static int DataMovimento(BemaString data) { return texto(data, movimento == null ? "000000" : movimento.format(DMY)); }

	public static int DataHoraImpressora(BemaString data, BemaString hora) {
		LocalDateTime t = agora();
		texto(data, t.format(DMY));
		return texto(hora, t.format(HMS));
	}

	public static int DataHoraReducao(BemaString data, BemaString hora) {
		texto(data, ultimaZ == null ? "000000" : ultimaZ.format(DMY));
		return texto(hora, ultimaZ == null ? "000000" : ultimaZ.format(HMS));
	}

	public static int GeraRegistrosCAT52MFD(String arquivoMFD, String data) {
		try {
			LocalDate d = LocalDate.parse(data, DATA);
			return registros("CAT52_" + d.format(DateTimeFormatter.ofPattern("ddMMyyyy")) + ".TXT", "CAT52|" + SERIE + "|" + data, d, d);
		} catch (DateTimeParseException e) {
			return -2;
		}
	}

	public static int RelatorioSintegraMFD(int relatorios, String arquivo, String mes, String ano, String razaoSocial, String endereco, String numero, String complemento, String bairro, String cidade, String cep, String telefone, String fax, String contato) {
		return registros(arquivo, "SINTEGRA|" + SERIE + "|" + mes + "|" + ano + "|" + razaoSocial + "|" + endereco + "|" + numero + "|" + complemento + "|" + bairro + "|" + cidade + "|" + cep + "|" + telefone + "|" + fax + "|" + contato, null, null);
	}

	public static int GeraRegistrosSpedCompleto(String arquivoMFD, String arquivo, String dataInicial, String dataFinal, String perfil, String atividade, String assinante, String valorInicial, String valorFinal, String razaoSocial, String municipio) {
		try {
			return registros(arquivo, "SPED|" + SERIE + "|" + dataInicial + "|" + dataFinal + "|" + perfil + "|" + atividade + "|" + razaoSocial + "|" + municipio, LocalDate.parse(dataInicial, DATA), LocalDate.parse(dataFinal, DATA));
		} catch (DateTimeParseException e) {
			return -2;
		}
	}

	public static int ProgramaContadorNFCe(String tipo, String contador) {
		try {
			nfce = Integer.parseInt(contador.trim()) - 1;
			return ok();
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	public static int NumeroSerieNFCe(BemaString b) { return texto(b, "001"); }
	public static int StatusUltimaNFCe(BemaString b) { return ultimo() == null ? recusa(160) : texto(b, "100"); }
	public static int StatusUltimoCancelamentoNFCe(BemaString b) { return ultimo() == null ? recusa(160) : texto(b, ultimo().cancelado ? "135" : "0"); }
	public static int UltimaChaveAcessoNFCe(BemaString b) { return ultimo() == null ? recusa(160) : texto(b, chave(ultimo(), "65")); }

	public static int ChaveAcessoNFCe(String tipo, String numero, BemaString b) {
		for (Cupom c : cupons)
			if (String.valueOf(c.nfce).equals(numero.trim().replaceFirst("^0+", ""))) return texto(b, chave(c, "65"));
		return recusa(160);
	}
}
