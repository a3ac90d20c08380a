package sam.business.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc09;

/** Comissões de representantes: lançamentos, cálculos e sua contabilização. */
public class SCCComissaoTest {

	static Ab80 ana, bruno;
	static Dc09 premio;
	static Date dia = new GregorianCalendar(2024, 4, 15).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ana = representante("RA" + System.nanoTime() % 1000000, "ANA");
		bruno = representante("RB" + System.nanoTime() % 1000000, "BRUNO");
		premio = new Dc09();
		premio.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		premio.setDc09codigo("PREMIO");
		premio.setDc09historico("PREMIO DE VENDAS");
		premio.setDc09sdi(0);
		premio.setDc09campo(1);
		new Dc09DAO().save(premio);
	}

	static Ab80 representante(String codigo, String nome) throws Exception {
		Aa80 aa80 = new Aa80();
		aa80.setAa80na(nome);
		aa80.setAa80nome(nome + " REPRESENTACOES LTDA");
		RootDAO.factory.getAa80DAO().save(aa80);
		Ab80 r = new Ab80();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setAb80codigo(codigo);
		r.setAa80(aa80);
		RootDAO.factory.getAb80DAO().save(r);
		return r;
	}

	static Dc03 lancamento(Ab80 rep, int lct, String valor) throws Exception {
		Dc03 l = new Dc03();
		l.setAa65(rep.getAa65());
		l.setAb80(rep);
		l.setDc03data(dia);
		l.setDc03lct(lct);
		l.setDc03origem(0);
		l.setDc03sdi(0);
		l.setDc03campo(1);
		l.setDc03hist("MANUAL");
		l.setDc03valor(new Decimal(valor));
		RootDAO.factory.getDc03DAO().save(l);
		return l;
	}

	/** os lançamentos do representante no dia: "número valor histórico", em ordem */
	static String lancamentos(Ab80 rep) {
		List<Dc03> l = RootDAO.factory.getDc03DAO().findByRepAndMesAno(rep.getAb80id(), dia, dia);
		return l.stream().sorted((a, b) -> a.getDc03lct() - b.getDc03lct())
				.map(d -> d.getDc03lct() + " " + d.getDc03valor().setScale(2).toPlainString() + " " + d.getDc03hist()).collect(Collectors.joining("; "));
	}

	/** gerar lançamentos do dia (SCC0303): cada representante numera os seus a partir do próximo livre dele */
	@Test
	public void gerarLancamentosPorRepresentante() throws Exception {
		lancamento(ana, 1, "5.00");
		MultiKeyMap mapa = new MultiKeyMap("valor, rep, dc09, historico");
		mapa.put("1-ANA", new Decimal("100.00"), ana, premio, "PREMIO 1");
		mapa.put("2-BRUNO", new Decimal("80.00"), bruno, premio, "PREMIO 2");
		mapa.put("3-ANA", new Decimal("40.00"), ana, premio, "PREMIO 3");
		mapa.put("4-BRUNO", new Decimal("0"), bruno, premio, "SEM VALOR");
		ProcessoMultitec.factory.getSCC0303BO().gerarLancamentos(dia, mapa);
		assertEquals("1 5.00 MANUAL; 2 100.00 PREMIO 1; 3 40.00 PREMIO 3", lancamentos(ana));
		assertEquals("1 80.00 PREMIO 2", lancamentos(bruno));
	}
}
