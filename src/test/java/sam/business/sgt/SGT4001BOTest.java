/*
 * Builds a March 2024 fixture of fiscal documents, then checks the model 2 Nota Fiscal Paulista
 * export written by SGT4001BO. The helpers documento, item and parcela each save one row with its
 * links, and modelo2 uses them after it has saved the layout, the document type, the recipient and
 * two products, because the documents point to all of those. The export runs once over 1 to 31
 * March. The test then reads the text file line by line and reloads the documents to see how their
 * nfp flag changed.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.cgs.Ab06DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;

/** REDF da Nota Fiscal Paulista, modelo 2: documentos do período, itens, parcelas e o total; os documentos ficam marcados como enviados. */
public class SGT4001BOTest {

	/**
	 * JUnit gives each test its own empty directory, and the export file is written there.
	 */
	@TempDir
	File dir;

	/**
	 * Runs once after all tests: installs the test system again and logs in as ADMIN on company
	 * 01, so the company whose CNPJ modelo2 edited is loaded afresh.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	static Date data(int dia) {
		// GregorianCalendar months are zero-based, so 2 is March 2024, the period the export
		// covers.
		return new GregorianCalendar(2024, 2, dia).getTime();
	}

	/**
	 * Saves a header with nfp 1 and total in value 5, then an Ea012 recipient row copied from the
	 * entity's NI and name, which register 20 prints.
	 */
	static Ea01 documento(Aa65 empresa, Ab15 tipo, Ab80 ent, int num, String serie, int dia, double total) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(empresa);
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(ent);
		d.setEa01oper(1);
		d.setEa01num(num);
		d.setEa01serie(serie);
		d.setEa01emissao(0);
		d.setEa01nfp(1);
		d.setEa01dtemis(data(dia));
		// Each of the 130 values is set to zero so that only value 5 carries a amount; the layout
		// below reads the total from there.
		for (int i = 0; i < 130; i++) d.setValor(i, new Decimal(0));
		d.setValor(5, new Decimal(total));
		RootDAO.factory.getEa01DAO().save(d);
		Ea012 e = new Ea012();
		e.setEa01(d);
		e.setEa012ti(0);
		// The recipient NI comes out in register 20 with its punctuation removed, e.g.
		// 98765432000110.
		e.setEa012ni(ent.getAa80().getAa80ni());
		e.setEa012nome(ent.getAa80().getAa80nome());
		e.setEa012despfrete(0);
		RootDAO.factory.getEa012DAO().save(e);
		return d;
	}

	/**
	 * Quantity goes into value 0 and line total into value 2, the two slots the layout maps to
	 * register 21.
	 */
	static void item(Ea01 d, Ab50 ab50, int seq, double qt, double total) throws Exception {
		Ea011 i = new Ea011();
		i.setEa01ByEa011doc(d);
		i.setEa011seq(seq);
		i.setAb50(ab50);
		i.setEa011descr(ab50.getAa50().getAa50descr());
		i.setEa011umv("UN");
		for (int v = 0; v < 130; v++) i.setValor(v, new Decimal(0));
		i.setValor(0, new Decimal(qt));
		i.setValor(2, new Decimal(total));
		RootDAO.factory.getEa011DAO().save(i);
	}

	/**
	 * Each installment becomes one register 22 with value and due date, e.g. 100,00 and
	 * 05/03/2024.
	 */
	static void parcela(Ea01 d, int num, int dia, double valor) throws Exception {
		Ea013 p = new Ea013();
		p.setEa01(d);
		p.setEa013parcela(num);
		p.setEa013dtvcton(data(dia));
		p.setEa013valor(new Decimal(valor));
		RootDAO.factory.getEa013DAO().save(p);
	}

	@Test
	public void modelo2() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		// Register 10 prints this CNPJ with the punctuation removed, 12345678000190.
		empresa.setAa65ni("12.345.678/0001-90");
		RootDAO.factory.getAa65DAO().update(empresa);
		// alinhamento: total do documento no valor 5, quantidade e total do item nos valores 0 e 2
		Ab06 lay = new Ab06();
		lay.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(lay.getNomeEmpCentralizadora()));
		lay.setAb06layout(1);
		new Ab06DAO().save(lay);
		// Each triple is register, field, value index; fields count from 1 with the register code
		// as field 1, so register 20 field 23 gets value 5 (150,00), and register 21 fields 7 and
		// 9 get values 0 and 2 (2,000 and 100,00).
		for (String[] a : new String[][] { { "20", "23", "5" }, { "21", "7", "0" }, { "21", "9", "2" } }) {
			Ab061 v = new Ab061();
			v.setAb06(lay);
			v.setAb061reg(a[0]);
			v.setAb061campo(a[1]);
			v.setAb061numvlr(Integer.valueOf(a[2]));
			RootDAO.factory.getAb061DAO().save(v);
		}
		Ab15 tipo = new Ab15();
		tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
		tipo.setAb15codigo("NFP2");
		tipo.setAb15nome("NOTA MODELO 2");
		tipo.setAb15modelo("02");
		RootDAO.factory.getAb15DAO().save(tipo);
		Aa80 a = new Aa80();
		a.setAa80nome("CONSUMIDOR PAULISTA");
		a.setAa80na("CONSUMIDOR");
		a.setAa80ni("98.765.432/0001-10");
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 ent = new Ab80();
		ent.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ent.getNomeEmpCentralizadora()));
		ent.setAa80(a);
		ent.setAb80codigo("NFP01");
		RootDAO.factory.getAb80DAO().save(ent);
		Ab50[] itens = new Ab50[2];
		for (int n = 0; n < 2; n++) {
			Aa50 aa50 = new Aa50();
			aa50.setAa50descr("PRODUTO " + (n + 1));
			aa50.setAa50na("P" + (n + 1));
			RootDAO.factory.getAa50DAO().save(aa50);
			itens[n] = new Ab50();
			itens[n].setAa50(aa50);
			itens[n].setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(itens[n].getNomeEmpCentralizadora()));
			itens[n].setAb50codigo("P00" + (n + 1));
			itens[n].setAb50mps(0);
			RootDAO.factory.getAb50DAO().save(itens[n]);
		}
		// Document 11, series DU, 5 March, total 150: two items of 100 and 50, and installments of
		// 100 and 50.
		Ea01 n1 = documento(empresa, tipo, ent, 11, "DU", 5, 150);
		item(n1, itens[0], 1, 2, 100);
		item(n1, itens[1], 2, 1, 50);
		parcela(n1, 1, 5, 100);
		parcela(n1, 2, 20, 50);
		// Document 12, series U, 8 March, total 30: one item and no installments.
		Ea01 n2 = documento(empresa, tipo, ent, 12, "U", 8, 30);
		item(n2, itens[1], 1, 3, 30);
		// Saved first on 8 March, then moved to 2 April, so it falls outside the period, stays out
		// of the file and keeps nfp 1.
		Ea01 abril = documento(empresa, tipo, ent, 14, "U", 8, 77);
		abril.setEa01dtemis(new GregorianCalendar(2024, 3, 2).getTime());
		RootDAO.factory.getEa01DAO().saveOrUpdate(abril);

		// Generates for 1 to 31 March; the test then reads REDF2.txt from the temporary directory.
		ProcessoMultitec.factory.getSGT4001BO().gerarREDF_NFPaulista(dir.getPath(), null, "redf2", data(1), data(31));
		List<String> l = Files.readAllLines(new File(dir, "REDF2.txt").toPath());
		// 9 lines: header, document 11 with 2 items and 2 installments (5 lines), document 12 with
		// 1 item (2 lines), and the trailer.
		assertEquals(9, l.size(), l.toString());
		assertEquals("10|1.00|12345678000190|01/03/2024|31/03/2024", l.get(0));
		// série DU e duas parcelas: as parcelas são informadas
		assertEquals("20|2||11|05/03/2024||98765432000110|CONSUMIDOR PAULISTA|||||||||0,00|0,00|0,00|0,00|0,00||150,00|||2|||||||1|0,00|0,00|2", l.get(1));
		assertEquals("21|1|P001||PRODUTO 1|UN|2,000|0,00|100,00", l.get(2));
		assertEquals("21|2|P002||PRODUTO 2|UN|1,000|0,00|50,00", l.get(3));
		assertEquals(List.of("22|100,00|05/03/2024", "22|50,00|20/03/2024"), l.subList(4, 6));
		// série U sem parcelas
		assertEquals("20|3||12|08/03/2024||98765432000110|CONSUMIDOR PAULISTA|||||||||0,00|0,00|0,00|0,00|0,00||30,00|||2|||||||2|0,00|0,00|0", l.get(6));
		assertEquals("21|1|P002||PRODUTO 2|UN|3,000|0,00|30,00", l.get(7));
		// um só registro 90, o último: 2 documentos, 3 itens, 2 parcelas e o total 150 + 30
		assertEquals("90|00002|00003|00002|180", l.get(8));
		// The exported document moves from nfp 1 to 2, while the April one is left at 1.
		assertEquals(2, RootDAO.factory.getEa01DAO().findDocumento(n1.getEa01id()).getEa01nfp());
		assertEquals(1, RootDAO.factory.getEa01DAO().findDocumento(abril.getEa01id()).getEa01nfp());
	}
}
