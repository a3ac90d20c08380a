/*
 * Records personal protective equipment deliveries through SRH2002P1BO and checks the validation,
 * the deletion and three reports. banco creates two workers, two items and three deliveries that
 * every test relies on; dosDois narrows queries to those two workers. Reports are read as text
 * with SRHCursosTest.textos, and trabEEquip picks the worker and item ids out of the fixed column
 * layout of the overdue report.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab83;
import sam.business.sfp.SFPBOTest;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa20;
import sam.vo.srh.Fa21;

/** Os equipamentos de proteção individual entregues aos trabalhadores: lançamento, exclusão e relatórios. */
public class SRHEquipamentosTest {

	/**
	 * Filled once in banco and read by every test; dosDois is the filter on the two worker codes.
	 */
	static Ab83 ana, bia;
	static Fa20 luva, bota;
	static ParametrosWhere dosDois;

	/**
	 * Month is 1-based here and shifted to GregorianCalendar's 0-based month: data(2024, 3, 5) is
	 * 5 March 2024 at midnight.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * ana must exist before equipamento runs, because each item takes its company from ana.
	 */
	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ana = trabalhador("E201", "ANA EPI");
		bia = trabalhador("E202", "BIA EPI");
		dosDois = ParametrosWhere.createWhere("ab83codigo IN (:trabs)", "trabs", Set.of("E201", "E202"));
		luva = equipamento("L20", "LUVA DE RASPA");
		bota = equipamento("B20", "BOTA DE SEGURANCA");
		// Three deliveries: ana gets 2 gloves on 5 March (due 5 June), bia 1 boot on 10 March (due
		// 10 March 2025) and 3 gloves on 1 April (due 1 July).
		ProcessoMultitec.factory.getSRH2002P1BO().incluirLancamentosEPs(List.of(entrega(ana, luva, 2, data(2024, 3, 5), data(2024, 6, 5)),
				entrega(bia, bota, 1, data(2024, 3, 10), data(2025, 3, 10)), entrega(bia, luva, 3, data(2024, 4, 1), data(2024, 7, 1))));
	}

	/**
	 * Takes the record from SFPBOTest.trabalhador and updates it under a new code and name, with
	 * admission on 1 January 2020.
	 */
	static Ab83 trabalhador(String codigo, String nome) throws Exception {
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb83tipo(0);
		t.setAb83dtadmis(data(2020, 1, 1));
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	static Fa20 equipamento(String codigo, String descr) throws Exception {
		Fa20 e = new Fa20();
		e.setAa65(ana.getAa65ByAb83empresa());
		e.setFa20codigo(codigo);
		e.setFa20descr(descr);
		new Fa20DAO().save(e);
		return e;
	}

	/**
	 * Only builds the delivery without saving it, copying company and Ab20 from the worker.
	 */
	static Fa21 entrega(Ab83 t, Fa20 e, int qt, Date entrega, Date vcto) {
		Fa21 f = new Fa21();
		f.setAa65(t.getAa65ByAb83empresa());
		f.setAb83(t);
		f.setFa20(e);
		f.setAb20(t.getAb20());
		f.setFa21qt(qt);
		f.setFa21dtentrega(entrega);
		f.setFa21dtvcto(vcto);
		return f;
	}

	/** o lançamento exige a quantidade e nada grava quando falta; a exclusão apaga só os informados */
	@Test
	public void lancarEExcluir() throws Exception {
		Fa21 semQt = entrega(ana, bota, 1, data(2024, 5, 1), data(2024, 8, 1));
		semQt.setFa21qt(null);
		// The batch has a valid delivery followed by one without quantity; the whole call must
		// fail with the quantity message.
		assertEquals("Necessário informar a quantidade.", assertThrows(ValidacaoCadastroException.class,
				() -> ProcessoMultitec.factory.getSRH2002P1BO().incluirLancamentosEPs(List.of(entrega(ana, bota, 1, data(2024, 5, 1), data(2024, 8, 1)), semQt))).getMessage());
		// Still only the delivery from banco: the valid entry in the failed batch must not have
		// been stored.
		assertEquals(1, RootDAO.factory.getFa21DAO().findFa21sByConsultaTrabalhadores(ana.getAb83id()).size());
		Fa21 extra = entrega(ana, bota, 1, data(2024, 5, 2), data(2024, 8, 2));
		ProcessoMultitec.factory.getSRH2002P1BO().incluirLancamentosEPs(List.of(extra));
		assertEquals(2, RootDAO.factory.getFa21DAO().findFa21sByConsultaTrabalhadores(ana.getAb83id()).size());
		// Deleting extra must remove only that entry, leaving the 5 March delivery from banco.
		ProcessoMultitec.factory.getSRH2002P2BO().excluirLancamentosEPs(List.of(extra));
		List<Fa21> restam = RootDAO.factory.getFa21DAO().findFa21sByConsultaTrabalhadores(ana.getAb83id());
		assertEquals(1, restam.size());
		assertEquals(data(2024, 3, 5), restam.get(0).getFa21dtentrega());
	}

	/** entregas do período: por trabalhador (analítico) e por equipamento; os vencidos até hoje; o relatório de documentos das entregas */
	@Test
	public void relatorios() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// March with the analytical flag on: ana's gloves and bia's boots fall in range, while
		// bia's 3 gloves of 1 April do not, so no "3" may appear.
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2002L1BO().getDadosRelatorioEPs(dosDois, nada, data(2024, 3, 1), data(2024, 3, 31), true, new HashMap<>()));
		assertTrue(t.containsAll(List.of("ANA EPI", "LUVA DE RASPA", "BIA EPI", "BOTA DE SEGURANCA")) && !t.contains("3"), t.toString());
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2002L1BO().getDadosRelatorioEPs(dosDois, ParametrosWhere.createWhere("fa20codigo = :e", "e", "L20"),
				data(2024, 1, 1), data(2024, 12, 31), false, new HashMap<>()));
		// Filtered to item L20 across 2024, only the two glove deliveries remain, and ana's must
		// print before bia's.
		assertEquals(2, t.stream().filter("LUVA DE RASPA"::equals).count(), t.toString());
		assertTrue(t.indexOf("ANA EPI") < t.indexOf("BIA EPI"), t.toString());
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2050BO().getDadosRelatorioEPsVencidos(dosDois, nada, nada, data(2024, 1, 1), data(2025, 12, 31), Set.of(0), new HashMap<>()));
		// o layout mostra os campos da Fa21 (título, 11 cabeçalhos e 11 campos por linha): trabalhador e equipamento pelos ids
		String a = ana.getAb83id().toString(), b = bia.getAb83id().toString(), l = luva.getFa20id().toString(), bt = bota.getFa20id().toString();
		// Expected order of the overdue rows as worker id and item id pairs: ana with gloves, bia
		// with boots, bia with gloves.
		assertEquals(List.of(a, l, b, bt, b, l), trabEEquip(t), t.toString());
		// Same filters through the documents report using the SRH2050R1 layout, but narrowed to
		// item B20, so only bia's boots remain.
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH0120BO().getDadosRelatorioDocumentos("etc/rptComp/SRH2050R1.jasper", dosDois, nada, nada, nada,
				ParametrosWhere.createWhere("fa20codigo = :e", "e", "B20"), nada, nada, Set.of(0), 0, 4, data(2019, 1, 1), data(2024, 12, 31), data(2024, 1, 1),
				data(2024, 12, 31), true, new HashMap<>()));
		assertEquals(List.of(b, bt), trabEEquip(t), t.toString());
	}

	/** o vencido sem centro de custo também entra no relatório dos vencidos */
	@Test
	public void vencidoSemCentroDeCusto() throws Exception {
		Ab83 cia = trabalhador("E203", "CIA EPI");
		Fa21 semCc = entrega(cia, luva, 1, data(2024, 3, 5), data(2024, 6, 5));
		// Clearing Ab20 checks that a delivery without a cost center is still stored and reported.
		semCc.setAb20(null);
		ProcessoMultitec.factory.getSRH2002P1BO().incluirLancamentosEPs(List.of(semCc));
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2050BO().getDadosRelatorioEPsVencidos(
				ParametrosWhere.createWhere("ab83codigo = :trab", "trab", "E203"), new ParametrosWhere(), new ParametrosWhere(), data(2024, 1, 1),
				data(2025, 12, 31), Set.of(0), new HashMap<>()));
		assertEquals(List.of(cia.getAb83id().toString(), luva.getFa20id().toString()), trabEEquip(t), t.toString());
	}

	/**
	 * Skips the first 12 texts (title and 11 headers), then reads rows of 11 fields, taking fields
	 * 3 and 4 of each. With 34 texts, rows start at 12 and 23, giving indices 15, 16, 26 and 27; a
	 * shorter trailing row is ignored.
	 */
	static List<String> trabEEquip(List<String> t) {
		List<String> r = new java.util.ArrayList<>();
		for (int i = 12; i + 11 <= t.size(); i += 11) {
			r.add(t.get(i + 3));
			r.add(t.get(i + 4));
		}
		return r;
	}
}
