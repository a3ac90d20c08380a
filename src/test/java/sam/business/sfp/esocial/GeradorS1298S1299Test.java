/*
 * Checks the XML of several eSocial events built straight from value objects: period reopening
 * (S-1298), period closing (S-1299), non-employee termination (S-2399) and work accident report
 * (S-2210). Each test calls a generator's gerar and checks fragments of the returned string with
 * contains or a regular expression. The S-2399 and S-2210 tests first install the test system and
 * save records through RootDAO.factory, because those generators read saved data rather than only
 * their arguments. The check message is always the whole XML, so a failure prints it.
 */
package sam.business.sfp.esocial;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import cadastro.Ab83;
import sam.business.sfp.SFPBOTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.SistemaTeste;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb20;
import sam.vo.srh.Fa11;

public class GeradorS1298S1299Test {

	/**
	 * Employer registered by CNPJ (type 0), with a responsible person's name, CPF and phone in
	 * masked form; the tests show the generators strip the masks.
	 */
	private Aa65 empresa() {
		Aa65 empresa = new Aa65();
		empresa.setAa65ti(0);
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rnome("Fulano");
		empresa.setAa65rcpf("123.456.789-09");
		empresa.setAa65rdddfone("11");
		empresa.setAa65rfone("3333-4444");
		return empresa;
	}

	@Test
	public void reaberturaS1298() {
		// GregorianCalendar months are zero-based, so month 4 is May and perApur comes out as
		// 2024-05; the third argument, 2, ends up as tpAmb.
		String xml = new GeradorS1298().gerar(empresa(), new Aa16(), 2, new GregorianCalendar(2024, 4, 10).getTime());
		assertTrue(xml.contains("evt/evtReabreEvPer/v02_04_02"), xml);
		// After "ID" the Id has 34 digits: the leading 1 is the inscription type, followed by 33
		// more, which covers the 14-digit employer field and a 19-digit tail.
		assertTrue(xml.matches("(?s).*<evtReabreEvPer Id=\"ID1\\d{33}\">.*"), xml);
		assertTrue(xml.contains("<ideEvento><indApuracao>1</indApuracao><perApur>2024-05</perApur><tpAmb>2</tpAmb><procEmi>1</procEmi>"), xml);
		// Only the CNPJ root is sent: "12.345.678/0001-90" without its mask keeps its first eight
		// digits, 12345678.
		assertTrue(xml.contains("<ideEmpregador><tpInsc>1</tpInsc><nrInsc>12345678</nrInsc></ideEmpregador></evtReabreEvPer>"), xml);
	}

	/** CNPJ gravado sem o zero inicial: a raiz leva o zero à esquerda */
	@Test
	public void raizDoCnpjSemZeroInicial() {
		Aa65 empresa = empresa();
		empresa.setAa65ni("1.234.567/0001-90");
		String xml = new GeradorS1298().gerar(empresa, new Aa16(), 2, new GregorianCalendar(2024, 4, 10).getTime());
		// The root 1234567 has only seven digits and is left-padded to eight, giving 01234567.
		assertTrue(xml.contains("<nrInsc>01234567</nrInsc>"), xml);
	}

	/** empregador inscrito pelo CPF: o Id leva o CPF inteiro, completado com zeros até 14 */
	@Test
	public void idDoEmpregadorPorCpf() {
		Aa65 empresa = empresa();
		empresa.setAa65ti(1);
		empresa.setAa65ni("529.982.247-25");
		String xml = new GeradorS1298().gerar(empresa, new Aa16(), 2, new GregorianCalendar(2024, 4, 10).getTime());
		// With a CPF the type digit is 2 and the 11 CPF digits 52998224725 get three zeros to fill
		// 14, followed by 19 more digits.
		assertTrue(xml.matches("(?s).*<evtReabreEvPer Id=\"ID252998224725000\\d{19}\">.*"), xml);
		// Of the seven integers 1,1,0,0,1,0,0, the output shows tpAmb 1, and the infoFech flags
		// read S,N,N,S,N,N.
		xml = new GeradorS1299().gerar(empresa, new Aa16(), 1, 1, 0, 0, 1, 0, 0, new GregorianCalendar(2024, 11, 1).getTime());
		assertTrue(xml.matches("(?s).*<evtFechaEvPer Id=\"ID252998224725000\\d{19}\">.*"), xml);
	}

	@Test
	public void fechamentoS1299() {
		String xml = new GeradorS1299().gerar(empresa(), new Aa16(), 1, 1, 0, 0, 1, 0, 0, new GregorianCalendar(2024, 11, 1).getTime());
		assertTrue(xml.contains("evt/evtFechaEvPer/v02_04_02"), xml);
		assertTrue(xml.contains("<perApur>2024-12</perApur><tpAmb>1</tpAmb>"), xml);
		// The CPF loses its mask, and the phone joins the area code and the number without the
		// dash: "11" + "3333-4444" gives 1133334444.
		assertTrue(xml.contains("<ideRespInf><nmResp>Fulano</nmResp><cpfResp>12345678909</cpfResp><telefone>1133334444</telefone></ideRespInf>"), xml);
		assertTrue(xml.contains("<infoFech><evtRemun>S</evtRemun><evtPgtos>N</evtPgtos><evtAqProd>N</evtAqProd><evtComProd>S</evtComProd>"
				+ "<evtContratAvNP>N</evtContratAvNP><evtInfoComplPer>N</evtInfoComplPer></infoFech>"), xml);
	}

	/** término de trabalhador sem vínculo (S-2399): o Id é composto pelo empregador, como nos demais eventos; a rescisão do mês leva em ideEstabLot o tipo de inscrição */
	@Test
	public void idDoEventoS2399() throws Exception {
		// Needed here because the generator and the DAO calls below work against the installed
		// test system.
		SistemaTeste.instalar();
		Ab83 trabalhador = SFPBOTest.trabalhador();
		trabalhador.setAb83cpf("123.456.789-09");
		trabalhador.setAb83dtfc(new GregorianCalendar(2024, 4, 10).getTime());
		Aa44 categoria = new Aa44();
		categoria.setAa44esocial("701");
		trabalhador.setAa44(categoria);
		Aa16 perfil = new Aa16();
		perfil.setAa16tpamb(2);
		Fb20 termino = new Fb20();
		termino.setAb83(trabalhador);
		termino.setFb20dtpagto(new GregorianCalendar(2024, 4, 10).getTime());
		Fb01 rescisao = new Fb01();
		rescisao.setAa65(trabalhador.getAa65ByAb83empresa());
		rescisao.setAb83(trabalhador);
		rescisao.setAb20(trabalhador.getAb20());
		rescisao.setFb01tipo(4);
		rescisao.setFb01dtcalc(new GregorianCalendar(2024, 4, 10).getTime());
		// Saved before gerar, so the rescission of the same month already exists when the XML is
		// built.
		RootDAO.factory.getFb01DAO().save(rescisao);
		String xml = new GeradorS2399().gerar(perfil, empresa(), termino, trabalhador, 1);
		// Same Id scheme as S-1298: type 1, root 12345678 padded with six zeros to 14 digits;
		// ideEstabLot, by contrast, carries the full 14-digit CNPJ.
		assertTrue(xml.matches("(?s).*<evtTSVTermino Id=\"ID112345678000000\\d{19}\">.*"), xml);
		assertTrue(xml.contains("<ideEstabLot><tpInsc>1</tpInsc><nrInsc>12345678000190</nrInsc>"), xml);
	}

	/**
	 * Builds and saves one accident report for the worker, numbered with SistemaTeste.unico();
	 * tipo and origem make the difference between an initial report (no origin) and a reopening
	 * pointing at an earlier one.
	 */
	private Fa11 cat(Ab83 trabalhador, int tipo, java.util.Date data, Fa11 origem) throws Exception {
		Fa11 cat = new Fa11();
		cat.setAa65(trabalhador.getAa65ByAb83empresa());
		cat.setAb83(trabalhador);
		cat.setFa11num("" + SistemaTeste.unico());
		cat.setFa11data(data);
		cat.setFa11hora(java.sql.Time.valueOf("10:30:00"));
		cat.setFa11horastrab(java.sql.Time.valueOf("02:00:00"));
		cat.setFa11codacid("123");
		cat.setFa11tipo(tipo);
		cat.setFa11iniciativa(1);
		cat.setFa11latipo(1);
		cat.setFa11obito(0);
		cat.setFa11policia(0);
		cat.setFa11(origem);
		RootDAO.factory.getFa11DAO().save(cat);
		return cat;
	}

	/** CAT inicial (S-2210) sai sem catOrigem; a reabertura leva em catOrigem a data da CAT de origem */
	@Test
	public void catOrigemS2210() throws Exception {
		SistemaTeste.instalar();
		Ab83 trabalhador = SFPBOTest.trabalhador();
		Aa65 empresa = empresa();
		// Saved first so that getAa65id() has a value for aa16empenvio below.
		RootDAO.factory.getAa65DAO().save(empresa);
		Fa11 inicial = cat(trabalhador, 1, new GregorianCalendar(2024, 4, 10).getTime(), null);
		Fa11 reabertura = cat(trabalhador, 2, new GregorianCalendar(2024, 6, 1).getTime(), inicial);
		Aa16 perfil = new Aa16();
		perfil.setAa16tipo(0);
		perfil.setAa16empenvio(empresa.getAa65id());
		perfil.setAa16idregistro(inicial.getFa11id());
		// aa16idregistro selects which saved report the generator reads, here the initial one.
		String xml = new GeradorS2210().gerar(perfil, 2);
		assertTrue(!xml.contains("catOrigem"), xml);
		perfil.setAa16idregistro(reabertura.getFa11id());
		xml = new GeradorS2210().gerar(perfil, 2);
		// The origin report was dated with month 4, so dtCatOrig is 2024-05-10, not the
		// reopening's own date in July.
		assertTrue(xml.contains("<catOrigem><dtCatOrig>2024-05-10</dtCatOrig></catOrigem>"), xml);
	}
}
