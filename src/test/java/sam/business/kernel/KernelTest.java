package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.ConnectionBroken;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;

/** A partida do sistema: banco, sessão do usuário e os filtros das telas de listagem. */
public class KernelTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** conectar ao banco (InicializaBancoDadosBO): um banco sem as tabelas do SAM é recusado; o do SAM conecta */
	@Test
	public void conectarAoBanco() throws Exception {
		InicializaBancoDadosBO bo = ProcessoMultitec.factory.getInicializaBancoDadosBO();
		ConnectionBroken sam = new ConnectionBroken("Postgre", BancoTeste.banco(), BancoTeste.servidor(), "postgres", "");
		try {
			assertEquals("O Banco de Dados selecionado não está preparado para o SAM.",
					assertThrows(ValidacaoException.class, () -> bo.conectaBDSAM(new ConnectionBroken("Postgre", "postgres", BancoTeste.servidor(), "postgres", ""))).getMessage());
		} finally {
			bo.conectaBDSAM(sam);
		}
		assertTrue(RootDAO.factory.getAa10DAO().bancoPossuiTabela());
	}

	/** sessão do usuário (VariaveisDoSistemaBO): o usuário passa a ser o logado e as tabelas centralizadas filtram pela empresa */
	@Test
	public void carregarSessaoDoUsuario() throws Exception {
		Aa30 admin = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		SistemaTeste.usuario("SESSAO", "x", null);
		Aa30 outro = RootDAO.factory.getAa30DAO().findByUniqueKey("SESSAO");
		VariaveisDoSistemaBO bo = ProcessoMultitec.factory.getVariaveisDoSistemaBO();
		try {
			bo.carregarRestricoesUsusario(outro, empresa);
			assertEquals("SESSAO", VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30user());
			assertEquals("01", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo());
			String filtro = (String) VariaveisDoSistemaVO.getInstance().getWhereEmpresa().get("EB");
			assertTrue(filtro != null && filtro.contains(String.valueOf(empresa.getAa65id())), filtro);
		} finally {
			bo.carregarRestricoesUsusario(admin, empresa);
		}
	}

	/** filtros da tela de listagem (TelaListarBO): texto em maiúsculas, faixas, listas, e os valores convertidos pelo tipo do campo */
	@Test
	public void filtrosDaListagem() throws Exception {
		TelaListarBO bo = new TelaListarBO();
		ParametrosWhere w = bo.createWhereFiltro("ab50descr", "caf", "$", "Iniciado em", 1);
		assertEquals(" Upper(ab50descr) like :atbt1 CAF%", w.getWhere() + " " + w.getParametros().get("atbt1"));
		w = bo.createWhereFiltro("ea01dtemis", "01/03/2024;31/03/2024", "D", "Entre", 2);
		assertEquals("ea01dtemis  Between :atbt2p1 And :atbt2p2", w.getWhere());
		assertEquals(new GregorianCalendar(2024, 2, 31).getTime(), w.getParametros().get("atbt2p2"));
		w = bo.createWhereFiltro("ab15codigo", "nf;nfe", "$", "Pertence", 3);
		assertEquals(List.of("NF", "NFE"), w.getParametros().get("atbt3"));
		w = bo.createWhereFiltro("ea01num", "15", "%", ">=", 4);
		assertEquals("ea01num >= :atbt4 15", w.getWhere() + " " + w.getParametros().get("atbt4"));
		assertEquals("Para o operador 'Dia' é necessário informar um numero entre 01 e 31 ",
				assertThrows(MultitecRuntimeException.class, () -> bo.createWhereFiltro("ea01dtemis", "32", "D", "Dia", 5)).getMessage());
	}
}
