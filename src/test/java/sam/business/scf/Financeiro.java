package sam.business.scf;

import java.util.Date;
import java.util.GregorianCalendar;

import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab40;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;

/** Cadastros do financeiro gravados como os de um usuário: conta corrente, lançamentos com tesouraria. */
final class Financeiro {

	static Ab15 tipo;
	static Ab20 cc;
	static Ab40 nat;

	static synchronized void instalar() throws Exception {
		SistemaTeste.instalar();
		if (tipo != null) return;
		tipo = new Ab15();
		tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tipo.setAb15codigo("DP");
		tipo.setAb15nome("Duplicata");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		cc = new Ab20();
		cc.setAa65(tipo.getAa65());
		cc.setAb20codigo("0100001");
		cc.setAb20nome("Geral");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		nat = new Ab40();
		nat.setAa65(tipo.getAa65());
		nat.setAb40codigo("010100001");
		nat.setAb40nome("Vendas");
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
	}

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	static Da10 conta() throws Exception {
		Da10 c = new Da10();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setDa10codigo("F" + System.nanoTime() % 100000000);
		c.setDa10nome("Banco");
		c.setDa10bloq(0);
		c.setDa10disp(1);
		c.setDa10limite(new Decimal(0));
		RootDAO.factory.getDa10DAO().saveOrUpdate(c);
		return c;
	}

	static ParametrosWhere filtro(Da10 c) {
		return ParametrosWhere.createWhere("da10id = :conta", "conta", c.getDa10id());
	}

	/** Lançamento de débito (entrada, dc 0) ou crédito pelo Da11BO, com um item de tesouraria. */
	static Da11 lancamento(Da10 c, Date data, boolean debito, double valor, boolean conciliado, Date vcto) throws Exception {
		Da11 l = new Da11();
		l.setAa65(c.getAa65());
		l.setDa10(c);
		l.setDa11data(data);
		l.setDa11dc(debito ? 0 : 1);
		l.setDa11valor(new Decimal(valor));
		l.setDa11hist("Lançamento");
		Da111 lcc = new Da111();
		lcc.setAb20(cc);
		lcc.setDa111valor(new Decimal(valor));
		Da1111 lnat = new Da1111();
		lnat.setAb40(nat);
		lnat.setDa1111valor(new Decimal(valor));
		lcc.addToDa1111s(lnat);
		l.addToDa111s(lcc);
		Da112 tes = new Da112();
		tes.setDa112conc(conciliado ? 1 : 0);
		tes.setAb15(tipo);
		tes.setDa112num(0);
		tes.setDa112dtemis(data);
		tes.setDa112dtvcto(vcto);
		tes.setDa112valor(new Decimal(valor));
		l.addToDa112s(tes);
		ProcessoMultitec.factory.getDa11BO().gravaLancamento(l);
		return l;
	}
}
