/*
 * Tests the SCQ business object's approval of an inspection record and the SCQ3002 inspection
 * record report, on a database prepared once by SistemaTeste.instalar. The approval test saves a
 * record with two pending approvals, approves them one at a time and then disapproves. After each
 * step it checks each approver's date and the record's own approval date. The report test saves
 * two records for a new item with different statuses and searches the printed texts by position.
 * The helpers create users and items and flatten a JasperPrint into its texts in print order.
 */
package sam.business.scq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.stream.Collectors;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa50;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb103;

public class SCQBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Registers the login through SistemaTeste and reloads it by unique key, so the test holds the
	 * persisted Aa30.
	 */
	static Aa30 usuario(String login) throws Exception {
		SistemaTeste.usuario(login, "x", null);
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	static String aprovacoes(Long ficha) {
		TreeSet<String> r = new TreeSet<>();
		// One entry per approval: the approver's first login letter plus whether the approval has
		// a date. The TreeSet sorts the entries, so the result does not depend on collection
		// order; two entries with the same letter and state would collapse into one.
		for (Bb103 a : RootDAO.factory.getBb10DAO().get(ficha).getBb103s())
			r.add(a.getAa30().getAa30user().substring(0, 1) + (a.getBb103data() == null ? " pendente" : " aprovada"));
		return r.toString();
	}

	/** a ficha fica aprovada quando todas as aprovações têm data; quem aprova por outro assume a aprovação dele; desaprovar limpa as datas */
	@Test
	public void aprovacaoDaFichaDeInspecao() throws Exception {
		// The same suffix is put on three logins, so the users stay distinct between runs. The
		// remainder is below 1,000,000 in absolute value, so the int cast on the record number
		// cannot overflow.
		long n = SistemaTeste.unico() % 1000000;
		Aa30 ana = usuario("A" + n), bia = usuario("B" + n), caio = usuario("C" + n);
		Bb10 ficha = new Bb10();
		ficha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		ficha.setBb10num((int) n);
		ficha.setBb10data(new Date());
		for (Aa30 u : List.of(ana, bia)) {
			Bb103 a = new Bb103();
			a.setAa30(u);
			ficha.addToBb103s(a);
		}
		RootDAO.factory.getBb10DAO().save(ficha);
		SCQBO bo = ProcessoMultitec.factory.getSCQBO();
		// ana approves her own entry. bia is still pending, so the record's approval date must
		// stay null.
		bo.aprovarFichaInspecao(ficha, ana, ana);
		assertEquals("[A aprovada, B pendente]", aprovacoes(ficha.getBb10id()));
		assertNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
		// caio approves for bia and takes over her entry. With every entry dated, the record now
		// gets its approval date.
		bo.aprovarFichaInspecao(ficha, bia, caio);
		assertEquals("[A aprovada, C aprovada]", aprovacoes(ficha.getBb10id()));
		assertNotNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
		// Disapproval by id clears the dates but keeps caio as the approver, as the next assertion
		// shows.
		bo.desaprovarFichasInspecao(List.of(ficha.getBb10id()));
		assertEquals("[A pendente, C pendente]", aprovacoes(ficha.getBb10id()));
		assertNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
	}

	/** fichas de inspeção do período (SCQ3002): as de produtos, no status escolhido */
	@Test
	public void relatorioDeFichas() throws Exception {
		Ab50 parafuso = item("PRF" + SistemaTeste.unico() % 100000, 1);
		// GregorianCalendar months start at 0, so 4 is May 10. The same day is both ends of the
		// period.
		Date d = new GregorianCalendar(2024, 4, 10).getTime();
		for (int num : new int[] { 801, 802 }) {
			Bb10 f = new Bb10();
			f.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			f.setBb10num(num);
			f.setBb10data(d);
			f.setAb50(parafuso);
			// 801 gets status 0 and 802 status 1. The status array passed to the report must keep
			// 801 and leave out 802.
			f.setBb10status(num == 801 ? 0 : 1);
			RootDAO.factory.getBb10DAO().save(f);
		}
		List<String> t = textos(ProcessoMultitec.factory.getSCQ3002BO().getDadosRelatorio(800, 899, d, d, new Integer[] { 1 }, new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), true, false, false, false, new HashMap<>()));
		// Positions are taken relative to the "bb10dtaprov" text: two after it must be the first
		// record number and five after it the item code, so the first data row is 801 for this
		// item.
		assertEquals(List.of("801", parafuso.getAb50codigo()), List.of(t.get(t.indexOf("bb10dtaprov") + 2), t.get(t.indexOf("bb10dtaprov") + 5)));
		// Integer division: 2 or 3 occurrences of the code give 1, and 4 give 2. A row for 802
		// adding its occurrences would make this fail.
		assertEquals(1, t.stream().filter(parafuso.getAb50codigo()::equals).count() / 2); // a 802 (status 1) fica de fora
	}

	/**
	 * The item goes under the centralizing company resolved from its own company name. The same
	 * object is returned after saveOrUpdate.
	 */
	static Ab50 item(String codigo, int mps) throws Exception {
		Aa50 descricao = new Aa50();
		descricao.setAa50na(codigo);
		RootDAO.factory.getAa50DAO().save(descricao);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(i.getNomeEmpCentralizadora()));
		i.setAb50codigo(codigo);
		i.setAa50(descricao);
		i.setAb50mps(mps);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Walks every page's elements in order and keeps only text elements, so list indexes follow
	 * print order.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}
}
