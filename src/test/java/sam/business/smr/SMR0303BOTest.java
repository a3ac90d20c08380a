/*
 * Checks the technical assistance flow for assets: sending an asset to a repair shop, recording
 * its return, refusing a send that overlaps an open O.S., the report in two modes, and deleting
 * entries up to a date. The setup makes two assets, an item and a repair-shop entity under the
 * active company. The single test runs these steps in order on the same records.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;

/** Assistência técnica dos bens: envio, retorno, conflito com O.S., relatório e exclusão dos lançamentos. */
public class SMR0303BOTest {

	static Ab25 bem, outro;
	static Ab50 item;
	static Ab80 oficina;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = SMRTeste.bem("Gerador");
		outro = SMRTeste.bem("Caldeira");
		item = SPPTeste.item("G", 0, "0");
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome("Oficina");
		pessoa.setAa80na("Oficina " + SPPTeste.cod(""));
		RootDAO.factory.getAa80DAO().save(pessoa);
		oficina = new Ab80();
		oficina.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		oficina.setAa80(pessoa);
		oficina.setAb80codigo(SPPTeste.cod("O"));
		RootDAO.factory.getAb80DAO().save(oficina);
	}

	/**
	 * Days of October 2023; GregorianCalendar counts months from zero, so 9 is October.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2023, 9, d).getTime();
	}

	/** envio sem modelo de documento registra o lançamento; o retorno o completa; bem com O.S. aberta no período não vai */
	@Test
	public void envioRetornoRelatorioEExclusao() throws Exception {
		// With no document model passed, the send is only recorded: one entry with the defect text
		// and remittance number 0.
		ProcessoMultitec.factory.getSMR0303BO().gerarDocumentos(bem, null, item, oficina, dia(2), dia(10), new Decimal(0), "não liga");
		Be10 at = RootDAO.factory.getBe10DAO().findByUniqueKey(bem.getAb25id());
		assertEquals(1, at.getBe101s().size());
		Be101 envio = at.getBe101s().iterator().next();
		assertEquals("não liga", envio.getBe101defeito());
		assertEquals(0, envio.getBe101remnum());

		// The return fills in the same entry with the return date 9 October, the value 150 and the
		// justification.
		ProcessoMultitec.factory.getSMR0304BO().gerarDocumentos(bem, item, null, oficina, dia(30), dia(9), new Decimal(150), envio, "trocado o regulador");
		envio = RootDAO.factory.getBe10DAO().findByUniqueKey(bem.getAb25id()).getBe101s().iterator().next();
		assertEquals(dia(9), envio.getBe101dtret());
		SPPTeste.igual("150", envio.getBe101retvalor());
		assertEquals("trocado o regulador", envio.getBe101just());

		Be25 os = new Be25();
		os.setAa65(outro.getAa65());
		os.setAb25(outro);
		os.setBe25num((int) (SistemaTeste.unico() % 100000) + 700000);
		os.setBe25data(dia(4));
		// The other asset gets an O.S. from 00:00 to 01:00 on 4 October, so sending it on the 4th
		// clashes, while sending it from the 6th to the 8th does not.
		os.setBe25hora(Time.valueOf("00:00:00")); // O.S. aberta de 04/10 00:00 a 01:00
		Be251 s = new Be251();
		s.setBe251seq(1);
		s.setBe251tempo(60);
		os.addToBe251s(s);
		ProcessoMultitec.factory.getBe25BO().gravarOS(os, false);
		ValidacaoException e = assertThrows(ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSMR0303BO().gerarDocumentos(outro, null, item, oficina, dia(4), dia(5), new Decimal(0), "vazamento"));
		assertTrue(e.getMessage().startsWith("Já existe O.S."), e.getMessage());
		ProcessoMultitec.factory.getSMR0303BO().gerarDocumentos(outro, null, item, oficina, dia(6), dia(8), new Decimal(0), "vazamento");

		ParametrosWhere nada = ParametrosWhere.createWhere("");
		ParametrosWhere dosBens = ParametrosWhere.createWhere("ab25id IN (:bens)", "bens", java.util.Arrays.asList(bem.getAb25id(), outro.getAb25id()));
		// Mode 1 lists only entries without a return, so the returned "não liga" is left out; mode
		// 2 lists both.
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5002BO().getDadosRelatorio(nada, dosBens, dia(1), dia(31), 1, new HashMap<>()));
		assertTrue(t.contains("vazamento") && !t.contains("não liga"), t.toString()); // só os sem retorno
		t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5002BO().getDadosRelatorio(nada, dosBens, dia(1), dia(31), 2, new HashMap<>()));
		assertTrue(t.contains("vazamento") && t.contains("não liga"), t.toString());

		// With 5 October as the limit, the entry sent on the 2nd is deleted and the one sent on
		// the 6th stays.
		ProcessoMultitec.factory.getSMR0302BO().excluirLancamentos(dosBens, nada, dia(5));
		assertEquals(0, RootDAO.factory.getBe10DAO().findByUniqueKey(bem.getAb25id()).getBe101s().size());
		assertEquals(1, RootDAO.factory.getBe10DAO().findByUniqueKey(outro.getAb25id()).getBe101s().size());
	}
}
