/*
 * Runs the SINTEGRA generators of São Paulo, Goiás, Tocantins and Minas Gerais over the same data
 * and checks that each writes the same lines. banco sets the active company and creates the SP
 * state, a municipality, the book, document type and CFOP, two customer entities and three notes.
 * conferir then compares the header, the two type 50 lines of March and the type 90 line of a
 * generated file. The remaining tests add inventory data or change the saved delivery records,
 * then look only at the 74 or 88T lines. All tests share what banco saved once, and the company
 * fields it changes are handed back after the class.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc21;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea04;

/** SINTEGRA de SP, GO, TO e MG: o registro 50 de cada nota escriturada no período e a contagem no 90. */
public class SGTSintegraTest {

	@TempDir
	File dir;

	/**
	 * Company fields captured before banco changes them, restored in devolverEmpresa.
	 */
	static Map<String, Object> empresaAntes;
	/**
	 * Ids of the states passed to every generator; holds only SP.
	 */
	static List<Long> ufs;
	/**
	 * Delivery records of the three notes, kept so the transport test can change and save them
	 * again.
	 */
	static List<Ea012> enderecos = new java.util.ArrayList<>();
	/**
	 * Generation period from 1 to 31 March 2024, with months counting from zero.
	 */
	static Date inicio = new GregorianCalendar(2024, 2, 1).getTime(), fim = new GregorianCalendar(2024, 2, 31).getTime();

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Only these four company fields are captured, matching the four set just below.
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65ie", "Aa65rs");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ie("110.042.490.114");
		empresa.setAa65rs("EMPRESA SINTEGRA LTDA");
		RootDAO.factory.getAa65DAO().update(empresa);
		// Reuses SP when the database already has it under that unique code; otherwise creates and
		// saves it.
		Aa60 sp = RootDAO.factory.getAa60DAO().findByUniqueKey("SP");
		if (sp == null) {
			sp = new Aa60();
			sp.setAa60uf("SP");
			sp.setAa60nome("SAO PAULO");
			RootDAO.factory.getAa60DAO().save(sp);
		}
		Aa601 campinas = new Aa601();
		campinas.setAa60(sp);
		campinas.setAa601nome("CAMPINAS");
		RootDAO.factory.getAa601DAO().save(campinas);
		// List.of gives an immutable one-element list of SP's id.
		ufs = List.of(sp.getAa60id());
		Ab14 escrita = new Ab14();
		escrita.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(escrita.getNomeEmpCentralizadora()));
		escrita.setAb14codigo("S50");
		escrita.setAb14descr("NOTA FISCAL");
		escrita.setAb14reg50(1);
		escrita.setAb14reg88(1);
		RootDAO.factory.getAb14DAO().save(escrita);
		Ab15 nf = new Ab15();
		nf.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(nf.getNomeEmpCentralizadora()));
		nf.setAb15codigo("NF");
		nf.setAb15nome("NOTA FISCAL");
		nf.setAb15modelo("01");
		RootDAO.factory.getAb15DAO().save(nf);
		Ab13 venda = new Ab13();
		venda.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(venda.getNomeEmpCentralizadora()));
		venda.setAb13codigo("5102");
		venda.setAb13descr("VENDA");
		RootDAO.factory.getAb13DAO().save(venda);
		Ab80 cliente = entidade("C1", "CLIENTE UM", "98.765.432/0001-10");
		Ab80 outro = entidade("C2", "CLIENTE DOIS", "11.222.333/0001-81");
		// Note 1234567 on 5 March for 1000 at 18%, and note 88 on 20 March for 250.50 at 12%.
		// These are the two type 50 lines conferir expects.
		nota(nf, escrita, venda, cliente, campinas, 1234567, 5, 1000, 18);
		nota(nf, escrita, venda, outro, campinas, 88, 20, 250.5, 12);
		// Day 40 of March rolls over, with the calendar's default leniency, to 9 April. That
		// places this note after fim, so it must not appear.
		nota(nf, escrita, venda, outro, campinas, 89, 40, 99, 12); // abril: fora
	}

	/**
	 * Saves the registration record with the given name, short name and CNPJ, then the entity that
	 * points to it under the given code, and returns the entity.
	 */
	static Ab80 entidade(String codigo, String nome, String ni) throws Exception {
		Aa80 a = new Aa80();
		a.setAa80nome(nome);
		a.setAa80na(nome);
		a.setAa80ni(ni);
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 e = new Ab80();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(e.getNomeEmpCentralizadora()));
		e.setAa80(a);
		e.setAb80codigo(codigo);
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	/**
	 * Saves one note of series 1 on the given March day, then its delivery record with the
	 * entity's CNPJ and name and IE ISENTO. It also saves one bookkeeping line under the given
	 * CFOP and appends the delivery record to enderecos.
	 */
	static void nota(Ab15 tipo, Ab14 escrita, Ab13 cfop, Ab80 ent, Aa601 municipio, int num, int dia, double valor, double aliquota) throws Exception {
		Date data = new GregorianCalendar(2024, 2, dia).getTime();
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb15ByEa01tipo(tipo);
		d.setAb14(escrita);
		d.setAb80ByEa01ent(ent);
		d.setEa01oper(1);
		d.setEa01num(num);
		d.setEa01serie("1");
		d.setEa01emissao(0);
		d.setEa01dtemis(data);
		RootDAO.factory.getEa01DAO().save(d);
		Ea012 e = new Ea012();
		e.setEa01(d);
		e.setAa601ByEa012municipio(municipio);
		e.setEa012ti(0);
		e.setEa012ni(ent.getAa80().getAa80ni());
		e.setEa012ie("ISENTO");
		e.setEa012nome(ent.getAa80().getAa80nome());
		RootDAO.factory.getEa012DAO().save(e);
		enderecos.add(e);
		Ea04 l = new Ea04();
		l.setEa01(d);
		l.setAb13(cfop);
		l.setEa04data(data);
		l.setEa04st(0);
		// Sets each listed Decimal field by reflection through its setEa04 setter. Only the
		// accounting value and the ICMS base get the note value; every other field gets zero.
		for (String z : new String[] { "vlrcontabil", "bcicms", "isentasicms", "outrasicms", "bcipi", "ipi", "isentasipi", "outrasipi", "bcicmsst", "txicmsst",
				"icmsst", "vlrgia", "item991", "item992", "item993", "item997", "item998", "item999" })
			Ea04.class.getMethod("setEa04" + z, Decimal.class).invoke(l, new Decimal(z.equals("vlrcontabil") || z.equals("bcicms") ? valor : 0));
		// The rate is stored as given; the files show it in four digits, so 18 becomes 1800.
		l.setEa04txicms(new Decimal(aliquota));
		// ICMS is value times rate over 100: 1000 at 18 gives 180.00, and 250.50 at 12 gives
		// 30.06, the third amount in each 50 line.
		l.setEa04icms(new Decimal(valor * aliquota / 100));
		RootDAO.factory.getEa04DAO().save(l);
	}

	/** as duas notas de março, em ordem de data: número de 7 dígitos fica com os 6 da direita, valores em centavos, alíquota em 4 */
	void conferir(String nome) throws Exception {
		List<String> l = Files.readAllLines(new File(dir, nome).toPath());
		// Five lines: the header, one line left unchecked, the two March 50 lines and the 90. The
		// April note must not add a line.
		assertEquals(5, l.size(), l.toString());
		assertEquals("1012345678000190110042490114  EMPRESA SINTEGRA LTDA", l.get(0).substring(0, 51));
		// Note 1234567 keeps its six rightmost digits, 234567. Series 1 is padded to three
		// characters. 1000 and 180 appear in cents as 13 digits.
		assertEquals("5098765432000110ISENTO        20240305SP011  2345675102P" + "0000000100000" + "0000000100000" + "0000000018000" + "0".repeat(26) + "1800 ",
				l.get(2));
		assertEquals("5011222333000181ISENTO        20240320SP011  0000885102P" + "0000000025050" + "0000000025050" + "0000000003006" + "0".repeat(26) + "1200 ",
				l.get(3));
		// One 90 line counting type 50 twice and a total of 5 lines.
		assertEquals("9012345678000190110042490114  " + String.format("%-95s", "5000000002" + "99" + "00000005") + "1", l.get(4));
	}

	@Test
	public void saoPaulo() throws Exception {
		ProcessoMultitec.factory.getSGT3001BO().gerarSintegraSP(dir.getPath(), "sp", ufs, inicio, fim, "1", "3", 1, true, false, false, false, false, false, false,
				false, false, false, false, false);
		conferir("SP.txt");
	}

	/** registro 88 T (transporte das notas do tipo 50): a modalidade 4 (dutoviário) sai como "5", na posição 70 */
	@Test
	public void saoPauloTransporteDutoviario() throws Exception {
		// Switches the saved delivery records of all three notes, April's included, to freight
		// mode 4. Only the two March notes may produce an 88T line.
		for (Ea012 e : enderecos) {
			e.setEa012despfrete(1);
			e.setEa012modfrete(4);
			RootDAO.factory.getEa012DAO().saveOrUpdate(e);
		}
		ProcessoMultitec.factory.getSGT3001BO().gerarSintegraSP(dir.getPath(), "sp", ufs, inicio, fim, "1", "3", 1, true, false, false, false, false, false, false,
				false, false, false, false, true);
		// Only lines starting with 88T are kept; there must be one per March note.
		List<String> t = Files.readAllLines(new File(dir, "SP.txt").toPath()).stream().filter(l -> l.startsWith("88T")).collect(java.util.stream.Collectors.toList());
		assertEquals(2, t.size(), t.toString());
		// substring(69, 70) is the 70th character, counting from one.
		for (String l : t)
			assertEquals("5", l.substring(69, 70), l);
	}

	/** registro 74 de um grupo de inventário em poder de terceiros sem entidade: posse "2", CNPJ zerado, IE e UF em branco, nos quatro estados */
	@Test
	public void inventarioEmPoderDeTerceirosSemEntidade() throws Exception {
		// Same item, third-party group and March balance as the RJ type 74 test, saved once here
		// and read by all four generators.
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("ITEM INVENTARIO");
		aa50.setAa50descr("ITEM INVENTARIO");
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(item.getNomeEmpCentralizadora()));
		item.setAa50(aa50);
		item.setAb50codigo("INV74");
		item.setAb50mps(0);
		item.setAb50grupo(0);
		item.setAb50tipo(0);
		item.setAb50umu("UN");
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		Bc20 grupo = new Bc20();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(grupo.getNomeEmpCentralizadora()));
		grupo.setBc20codigo("T74");
		grupo.setBc20descr("EM PODER DE TERCEIROS");
		grupo.setBc20posse(1);
		grupo.setBc20unit(1);
		grupo.setBc20txunit(new Decimal(100));
		grupo.setBc20numvalor(0);
		RootDAO.factory.getBc20DAO().saveOrUpdate(grupo);
		Bc21 saldo = new Bc21();
		saldo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(saldo.getNomeEmpCentralizadora()));
		saldo.setBc20(grupo);
		saldo.setAb50(item);
		saldo.setBc21ano(2024);
		saldo.setBc21mes(3);
		saldo.setBc21qtd(new Decimal(5));
		saldo.setBc21total(new Decimal("12.50"));
		RootDAO.factory.getBc21DAO().saveOrUpdate(saldo);
		ProcessoMultitec.factory.getSGT3001BO().gerarSintegraSP(dir.getPath(), "sp", ufs, inicio, fim, "1", "3", 1, false, false, false, false, false, false, false,
				false, false, true, false, false);
		// Goiás takes SAM where the others take 3, and Minas Gerais takes the two codes in the
		// opposite order. The files come out as SP, GO, TO and MG.txt in the temporary folder.
		ProcessoMultitec.factory.getSGT3005BO().gerarSintegraGO(dir.getPath(), "go", ufs, inicio, fim, "1", "SAM", 1, false, false, false, false, false, false, false,
				false, false, true, false);
		ProcessoMultitec.factory.getSGT3004BO().gerarSintegraTocantins(dir.getPath(), "to", ufs, inicio, fim, "1", "3", 1, false, false, false, false, false, false,
				false, false, false, true, false);
		ProcessoMultitec.factory.getSGT3006BO().gerarSintegraMG(dir.getPath(), "mg", ufs, inicio, fim, "3", "1", 1, false, false, false, false, false, false, false,
				false, false, true, false, false, false, false);
		for (String nome : new String[] { "SP.txt", "GO.txt", "TO.txt", "MG.txt" }) {
			String r74 = Files.readAllLines(new File(dir, nome).toPath()).stream().filter(l -> l.startsWith("74")).findFirst().get();
			// substring(50, 81) skips 74, the date, code, quantity and total (2 + 8 + 14 + 13 + 13
			// = 50 characters). It leaves posse, the 14 zeros and the 16 blanks.
			assertEquals("2" + "0".repeat(14) + " ".repeat(16), r74.substring(50, 81), nome + ": " + r74);
		}
	}

	@Test
	public void goias() throws Exception {
		ProcessoMultitec.factory.getSGT3005BO().gerarSintegraGO(dir.getPath(), "go", ufs, inicio, fim, "1", "SAM", 1, true, false, false, false, false, false, false,
				false, false, false, false);
		conferir("GO.txt");
	}

	@Test
	public void tocantins() throws Exception {
		ProcessoMultitec.factory.getSGT3004BO().gerarSintegraTocantins(dir.getPath(), "to", ufs, inicio, fim, "1", "3", 1, true, false, false, false, false, false,
				false, false, false, false, false);
		conferir("TO.txt");
	}

	@Test
	public void minasGerais() throws Exception {
		ProcessoMultitec.factory.getSGT3006BO().gerarSintegraMG(dir.getPath(), "mg", ufs, inicio, fim, "3", "1", 1, true, false, false, false, false, false, false,
				false, false, false, false, false, false, false);
		conferir("MG.txt");
	}
}
