package sam.business.smr;

import cadastro.Ab25;
import sam.dao.kernel.RootDAO;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.smr.Be01;

/** Cadastros que os testes do SMR gravam como um usuário: bens e serviços. */
public final class SMRTeste {

	public static Ab25 bem(String nome) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// 1000000 + x % 1000000 always has 7 digits, so each code is "0103" plus 7 digits.
		bem.setAb25codigo("0103" + (1000000 + SistemaTeste.unico() % 1000000));
		bem.setAb25nome(nome);
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(bem);
		return bem;
	}

	/** serviço interno de tempo dado (minutos) */
	public static Be01 servico(String cod, int tempo) throws Exception {
		Be01 s = new Be01();
		s.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The 7-digit suffix keeps every code at 7 positions or more, so it is never a group.
		s.setBe01codigo(cod + (1000000 + SistemaTeste.unico() % 1000000)); // código com menos de 7 posições é grupo
		s.setBe01descr("Serviço " + cod);
		// The comment above calls exec 0 an internal service.
		s.setBe01exec(0);
		s.setBe01tempo(tempo);
		RootDAO.factory.getBe01DAO().save(s);
		return s;
	}
}
