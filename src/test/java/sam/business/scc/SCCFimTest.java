package sam.business.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc05;
import sam.vo.scf.Da02;

/** Documentos de comissão a partir dos documentos financeiros: importação, data de crédito, cálculo, relatórios e lançamento no financeiro. */
public class SCCFimTest {

	static Ab80 carla, davi, cliente;
	static Ab49 comissionado;
	static Date abril = new GregorianCalendar(2024, 3, 10).getTime();

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		comissionado = Financeiro.codigo("RCOM", 0);
		comissionado.setAb49pgtocomis(1);
		RootDAO.factory.getAb49DAO().saveOrUpdate(comissionado);
		Dc05 alinhamento = new Dc05(); // valor do documento no campo 0; os demais não são levados
		alinhamento.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		alinhamento.setAb15(Financeiro.tipo);
		alinhamento.setDc05valor(0);
		alinhamento.setDc05juros(130);
		alinhamento.setDc05multa(130);
		alinhamento.setDc05encargos(130);
		alinhamento.setDc05desconto(130);
		alinhamento.setDc05liquido(1);
		new Dc05DAO().save(alinhamento);
		Ab041 base = formula(3, "baseValor", "dc04.setDc04bccomis(dc04.getValor(0))");
		carla = representante("RC" + System.nanoTime() % 1000000, "CARLA", base);
		davi = representante("RD" + System.nanoTime() % 1000000, "DAVI", base);
		cliente = Financeiro.entidade("CLIENTE COMISSAO");
	}

	static Ab041 formula(int tipo, String nome, String texto) throws Exception {
		Ab04 t = RootDAO.factory.getAb04DAO().findByUniqueKey(tipo);
		if (t == null) {
			t = new Ab04();
			t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(t.getNomeEmpCentralizadora()));
			t.setAb04tipo(tipo);
			RootDAO.factory.getAb04DAO().saveOrUpdate(t);
		}
		Ab041 f = new Ab041();
		f.setAb04(t);
		f.setAb041nome(nome);
		f.setAb041textocomp(texto);
		RootDAO.factory.getAb041DAO().saveOrUpdate(f);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(tipo, ProcessoMultitec.factory.getFormulaBO().compilarFormula(tipo));
		}
		return f;
	}

	static Ab80 representante(String codigo, String nome, Ab041 base) throws Exception {
		Aa80 aa80 = new Aa80();
		aa80.setAa80na(nome);
		aa80.setAa80nome(nome + " REPRESENTACOES LTDA");
		RootDAO.factory.getAa80DAO().save(aa80);
		Ab80 r = new Ab80();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setAb80codigo(codigo);
		r.setAa80(aa80);
		r.setAb80rep(1);
		r.setAb80rscclcto(0);
		r.setAb80rsccpv(0);
		r.setAb041ByAb80rsccfbc(base);
		RootDAO.factory.getAb80DAO().save(r);
		return r;
	}

	static Da02 documento(int num, double valor, Ab80 rep, String taxa) throws Exception {
		Da02 d = Financeiro.novoDocumento(cliente, 0, num, "1", abril, abril, valor, null);
		d.setAb49(comissionado);
		d.setAb80ByDa02rep0(rep);
		d.setDa02txcomis0(new Decimal(taxa));
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		return d;
	}

	/** os documentos de comissão do representante: "número base taxa comissão crédito" */
	static String comissoes(Ab80 rep, Da02... docs) {
		return java.util.Arrays.stream(docs).flatMap(d -> RootDAO.factory.getDc04DAO().findByDocAndRep(d.getDa02id(), rep.getAb80id()).stream())
				.map(c -> c.getDa02().getDa02num() + " " + c.getDc04bccomis().setScale(2).toPlainString() + " " + c.getDc04txcomis().setScale(2).toPlainString() + " "
						+ c.getDc04vlrcomis().setScale(2).toPlainString() + " " + (c.getDc04dtcredito() == null ? "-" : new java.text.SimpleDateFormat("dd/MM").format(c.getDc04dtcredito())))
				.collect(Collectors.joining("; "));
	}

	/** importar documentos financeiros (SCC0501): um documento de comissão por representante filtrado, a base pela fórmula (Dc04BO); data de crédito (SCC0601) */
	@Test
	public void importarDocumentosEDataDeCredito() throws Exception {
		Da02 d1 = documento(5101, 1000.0, carla, "5"), d2 = documento(5102, 400.0, davi, "2.5");
		ProcessoMultitec.factory.getSCC0501BO().importarDocFinanceiro(Set.of(d1.getDa02id(), d2.getDa02id()),
				new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { carla.getAb80id(), davi.getAb80id() }), abril);
		assertEquals("5101 1000.00 5.00 50.00 10/04", comissoes(carla, d1, d2));
		assertEquals("5102 400.00 2.50 10.00 10/04", comissoes(davi, d1, d2));
		Dc04 c = RootDAO.factory.getDc04DAO().findByDocAndRep(d2.getDa02id(), davi.getAb80id()).get(0);
		ProcessoMultitec.factory.getSCC0601BO().atribuirDataCredito(Map.of(c.getDc04id(), new GregorianCalendar(2024, 3, 30).getTime()));
		assertEquals("5102 400.00 2.50 10.00 30/04", comissoes(davi, d2));
	}
}
