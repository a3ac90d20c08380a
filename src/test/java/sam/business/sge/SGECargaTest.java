/*
 * Checks three truck-load reports and one DAO query on data built once in banco. Two loads are
 * created in one grouping: load 1 (truck) carries documents 101 and 102, load 2 (van) carries
 * document 103. The documents store merchandise, freight, their sum and 1 in value slots 0 to 3.
 * The report output is flattened to one "|"-joined string by textos, and each test looks for exact
 * field runs, including the load date printed as today at midnight. The last test builds its own
 * grouping, so its loads stay out of the shared one.
 */
package sam.business.sge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import sam.vo.cadastro.Aa90;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga102;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

/** Relatórios das cargas (SGE1050, SGE1051, SGE1052): duas cargas de um agrupamento, cada uma com os documentos que leva. */
public class SGECargaTest {

	static Aa90 agrup;
	static Aa85 caminhao, furgao;
	static Ab80 cliente;
	static Ab15 nf;
	/**
	 * The period from 2000 to 2099 is wide enough to take loads dated today.
	 */
	static Date hoje = new Date(), inicio = new GregorianCalendar(2000, 0, 1).getTime(), fim = new GregorianCalendar(2099, 0, 1).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Maps the four total fields to value slots 0 to 3 and names those slots, so the reports
		// total merchandise, freight, total and the fourth slot.
		String[][] parametros = { { "CAMPOTOTAL1", "SGE", "0" }, { "CAMPOTOTAL2", "SGE", "1" }, { "CAMPOTOTAL3", "SGE", "2" }, { "CAMPOTOTAL4", "SGE", "3" },
				{ "NOMEVALOR000", "CAS", "MERCADORIA" }, { "NOMEVALOR001", "CAS", "FRETE" }, { "NOMEVALOR002", "CAS", "TOTAL" }, { "NOMEVALOR003", "CAS", "PESO" } };
		for (String[] p : parametros) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		agrup = new Aa90();
		agrup.setAa90sistema("SGE");
		// The modulo limits the unique suffix to at most six digits.
		agrup.setAa90codigo("C" + SistemaTeste.unico() % 1000000);
		RootDAO.factory.getAa90DAO().save(agrup);
		caminhao = veiculo("CAM", "CAMINHAO");
		furgao = veiculo("FUR", "FURGAO");
		Aa80 pessoa = new Aa80();
		pessoa.setAa80na("MERCADO BOM");
		RootDAO.factory.getAa80DAO().save(pessoa);
		cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cliente.setAb80codigo("CLI" + SistemaTeste.unico() % 100000);
		cliente.setAa80(pessoa);
		RootDAO.factory.getAb80DAO().save(cliente);
		nf = new Ab15();
		nf.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		nf.setAb15codigo("NFC" + SistemaTeste.unico() % 10000);
		nf.setAb15nome("NOTA FISCAL");
		RootDAO.factory.getAb15DAO().save(nf);
		Ga10BO bo = ProcessoMultitec.factory.getGa10BO();
		// Loads created in this order become numbers 1 and 2, which carregar looks up.
		bo.criarCarga(agrup.getAa90id(), caminhao, "JOSE", null, "ENTREGAR CEDO", true);
		bo.criarCarga(agrup.getAa90id(), furgao, "MARIA", null, null, true);
		carregar(1, documento(101, "100.00", "10.00"), documento(102, "50.00", "5.00"));
		carregar(2, documento(103, "30.00", "3.00"));
	}

	static Aa85 veiculo(String prefixo, String nome) throws Exception {
		Aa85 v = new Aa85();
		v.setAa85codigo(prefixo + SistemaTeste.unico() % 10000000);
		v.setAa85nome(nome);
		RootDAO.factory.getAa85DAO().save(v);
		return v;
	}

	/**
	 * Saves an invoice of the active company for cliente with a delivery address; slot 2 holds
	 * merchandise plus freight and slot 3 is always 1, so slot 3 sums to the number of documents.
	 */
	static Ea01 documento(int num, String mercadoria, String frete) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		d.setAb15ByEa01tipo(nf);
		d.setEa01num(num);
		d.setEa01emissao(0);
		d.setEa01oper(1);
		d.setEa01tipooper(1);
		d.setEa01dtemis(hoje);
		d.setAb80ByEa01ent(cliente);
		d.setValor(0, new Decimal(mercadoria));
		d.setValor(1, new Decimal(frete));
		d.setValor(2, new Decimal(mercadoria).sum(new Decimal(frete)));
		d.setValor(3, new Decimal(1));
		Ea012 e = new Ea012();
		e.setEa012eendereco("RUA DAS FLORES");
		d.addToEa012s(e);
		RootDAO.factory.getEa01DAO().save(d);
		return d;
	}

	/** os documentos na carga de número dado, como o check-out os grava */
	static void carregar(int numero, Ea01... docs) throws Exception {
		// Looks the load up by grouping and number; the load must already exist, from criarCarga.
		Ga10 carga = RootDAO.factory.getGa10DAO().findByUniqueKey(agrup.getAa90id(), numero);
		for (Ea01 d : docs) {
			Ga102 g = new Ga102();
			g.setEa01(d);
			g.setGa102entrega(0);
			carga.addToGa102s(g);
		}
		// saveOrUpdate persists the load together with the Ga102 links added above.
		RootDAO.factory.getGa10DAO().saveOrUpdate(carga);
	}

	/**
	 * Today with the time cut off, as the load date appears in the reports; its toString is what
	 * the expected strings contain.
	 */
	static Date hojeSemHora() {
		GregorianCalendar c = new GregorianCalendar();
		return new GregorianCalendar(c.get(GregorianCalendar.YEAR), c.get(GregorianCalendar.MONTH), c.get(GregorianCalendar.DAY_OF_MONTH)).getTime();
	}

	/**
	 * Joins every text of the printed report with "|", so the checks can match a run of adjacent
	 * fields.
	 */
	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	@Test
	public void cargas() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSGE1050BO().getDadosRelatorio(agrup.getAa90id(), 1, 99, inicio, fim, 2, new HashMap<String, Object>());
		String t = textos(print);
		// Truck totals: 100 + 50 = 150 merchandise, 10 + 5 = 15 freight, 110 + 55 = 165 total, 1 +
		// 1 = 2 in the last slot; the van has only document 103, giving 30, 3, 33 and 1.
		assertTrue(t.contains("|" + caminhao.getAa85codigo() + "|CAMINHAO|0||||||JOSE||ENTREGAR CEDO|0|" + hojeSemHora() + "|150|15|165|2|"), t);
		assertTrue(t.endsWith("|" + furgao.getAa85codigo() + "|FURGAO|0||||||MARIA|||0|" + hojeSemHora() + "|30|3|33|1"), t);
	}

	@Test
	public void cargasPorVeiculo() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSGE1051BO().getDadosRelatorio(agrup.getAa90id(), 1, 99, inicio, fim, new ParametrosWhere(), false, false, 2, false, new HashMap<String, Object>());
		String t = textos(print);
		// Same totals as SGE1050, with more empty fields between the remarks and the date.
		assertTrue(t.contains("|" + caminhao.getAa85codigo() + "|CAMINHAO|0||||||JOSE||ENTREGAR CEDO||||||0|0|" + hojeSemHora() + "|150|15|165|2|"), t);
		assertTrue(t.contains("|" + furgao.getAa85codigo() + "|FURGAO|0||||||MARIA||||||||0|0|" + hojeSemHora() + "|30|3|33|1|"), t);
	}

	@Test
	public void documentosDasCargas() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSGE1052BO().getDadosRelatorio(agrup.getAa90id(), 1, 99, inicio, fim, new ParametrosWhere(), "ea01vlr0", "ea01vlr1", "ea01vlr2", "ea01vlr3", "0",
				1, 999, 0, true, true, true, true, 2, new HashMap<String, Object>());
		String t = textos(print), doc = "|01|" + nf.getAb15codigo() + "|NOTA FISCAL|";
		String l101 = "|1|" + hojeSemHora() + "|" + caminhao.getAa85codigo() + "|CAMINHAO|JOSE|", l103 = "|2|" + hojeSemHora() + "|" + furgao.getAa85codigo() + "|FURGAO|MARIA|";
		String cli = "|" + hojeSemHora() + "||" + cliente.getAb80codigo() + "|MERCADO BOM|||0|";
		// Each load header and each document line with its values, for example 100|10|110|1 for
		// document 101.
		int i1 = t.indexOf(l101), i2 = t.indexOf(doc + "101" + cli + "100|10|110|1|0"), i3 = t.indexOf(doc + "102" + cli + "50|5|55|1|0"), i4 = t.indexOf(l103), i5 = t.indexOf(doc + "103" + cli + "30|3|33|1|0");
		// The chain proves that every piece was found (indexOf gives -1 otherwise) and that each
		// load lists its own documents right after its header.
		assertTrue(0 < i1 && i1 < i2 && i2 < i3 && i3 < i4 && i4 < i5, t);
	}

	/** cargas concluídas completas: a carga com documento ainda por entregar fica de fora */
	@Test
	public void cargasConcluidasCompletas() throws Exception {
		// A fresh grouping, so the loads of banco do not enter the count.
		Aa90 outro = new Aa90();
		outro.setAa90sistema("SGE");
		outro.setAa90codigo("D" + SistemaTeste.unico() % 1000000);
		RootDAO.factory.getAa90DAO().save(outro);
		Ga10BO bo = ProcessoMultitec.factory.getGa10BO();
		bo.criarCarga(outro.getAa90id(), veiculo("COM", "COMPLETA"), "ANA", null, null, true);
		bo.criarCarga(outro.getAa90id(), veiculo("PEN", "PENDENTE"), "BIA", null, null, true);
		for (int numero = 1; numero <= 2; numero++) {
			Ga10 carga = RootDAO.factory.getGa10DAO().findByUniqueKey(outro.getAa90id(), numero);
			// Both loads get an entry date, so the two differ only in whether their document was
			// delivered.
			carga.setGa10datain(hoje);
			Ga102 g = new Ga102();
			g.setEa01(documento(200 + numero, "10.00", "1.00"));
			// Load 1's document is marked delivered (1); load 2's stays at 0.
			g.setGa102entrega(numero == 1 ? 1 : 0);
			carga.addToGa102s(g);
			RootDAO.factory.getGa10DAO().saveOrUpdate(carga);
		}
		ListResultSet r = RootDAO.factory.getGa10DAO().findCargasConcluidasCompletasBetweenVeiculoBetweenData(outro.getAa90id(), new ParametrosWhere(), inicio, fim);
		// Only load 1 qualifies.
		assertEquals(1, r.size());
		assertEquals(Integer.valueOf(1), r.getInteger(0, "ga10num"));
	}
}
