/*
 * A single class, with no fields and only the default constructor, whose public instance methods
 * each build and return one DAO object. A caller needs a BaseDAOFactory object to use them, since
 * no getter is static. Each getter is named get plus the simple name of the class it returns, and
 * it calls that class's no-argument constructor. Whatever that constructor does therefore runs
 * again on every call, and anything it throws reaches the caller. Because the factory holds
 * nothing, no result depends on which getters ran before or in what order. The getters are grouped
 * under comments naming, upper-cased, the dao subpackage their types come from, such as CAS for
 * sam.dao.cas.
 */
package sam.kernel.factory;

import sam.dao.cas.Aa01DAO;
import sam.dao.cas.Aa10DAO;
import sam.dao.cas.Aa11DAO;
import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa131DAO;
import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa141DAO;
import sam.dao.cas.Aa14DAO;
import sam.dao.cas.Aa15DAO;
import sam.dao.cas.Aa16DAO;
import sam.dao.cas.Aa23DAO;
import sam.dao.cas.Aa241DAO;
import sam.dao.cas.Aa24DAO;
import sam.dao.cas.Aa291DAO;
import sam.dao.cas.Aa29DAO;
import sam.dao.cas.Aa301DAO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa31DAO;
import sam.dao.cas.Aa32DAO;
import sam.dao.cas.Aa33DAO;
import sam.dao.cas.Aa34DAO;
import sam.dao.cas.Aa35DAO;
import sam.dao.cas.Aa36DAO;
import sam.dao.cas.Aa38DAO;
import sam.dao.cas.Aa39DAO;
import sam.dao.cas.Aa43DAO;
import sam.dao.cas.Aa44DAO;
import sam.dao.cas.Aa45DAO;
import sam.dao.cas.Aa46DAO;
import sam.dao.cas.Aa47DAO;
import sam.dao.cas.Aa482DAO;
import sam.dao.cas.Aa50DAO;
import sam.dao.cas.Aa551DAO;
import sam.dao.cas.Aa601DAO;
import sam.dao.cas.Aa60DAO;
import sam.dao.cas.Aa62DAO;
import sam.dao.cas.Aa63DAO;
import sam.dao.cas.Aa64DAO;
import sam.dao.cas.Aa651DAO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa653DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cas.Aa66DAO;
import sam.dao.cas.Aa701DAO;
import sam.dao.cas.Aa70DAO;
import sam.dao.cas.Aa80DAO;
import sam.dao.cas.Aa85DAO;
import sam.dao.cas.Aa90DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab02DAO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab04DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab061DAO;
import sam.dao.cgs.Ab07DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab11DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab14DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab161DAO;
import sam.dao.cgs.Ab16DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab182DAO;
import sam.dao.cgs.Ab183DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab22DAO;
import sam.dao.cgs.Ab23DAO;
import sam.dao.cgs.Ab24DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.cgs.Ab311DAO;
import sam.dao.cgs.Ab314DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab331DAO;
import sam.dao.cgs.Ab35DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.cgs.Ab381DAO;
import sam.dao.cgs.Ab38DAO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab41DAO;
import sam.dao.cgs.Ab4511DAO;
import sam.dao.cgs.Ab451DAO;
import sam.dao.cgs.Ab452DAO;
import sam.dao.cgs.Ab45DAO;
import sam.dao.cgs.Ab49DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab503DAO;
import sam.dao.cgs.Ab504DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab508DAO;
import sam.dao.cgs.Ab509DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab510DAO;
import sam.dao.cgs.Ab511DAO;
import sam.dao.cgs.Ab51DAO;
import sam.dao.cgs.Ab53DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab55DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab563DAO;
import sam.dao.cgs.Ab564DAO;
import sam.dao.cgs.Ab565DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab701DAO;
import sam.dao.cgs.Ab71DAO;
import sam.dao.cgs.Ab721DAO;
import sam.dao.cgs.Ab72DAO;
import sam.dao.cgs.Ab731DAO;
import sam.dao.cgs.Ab732DAO;
import sam.dao.cgs.Ab733DAO;
import sam.dao.cgs.Ab73DAO;
import sam.dao.cgs.Ab76111DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.cgs.Ab802DAO;
import sam.dao.cgs.Ab805DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.cgs.Ab812DAO;
import sam.dao.cgs.Ab81DAO;
import sam.dao.cgs.Ab821DAO;
import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab833DAO;
import sam.dao.cgs.Ab834DAO;
import sam.dao.cgs.Ab835DAO;
import sam.dao.cgs.Ab836DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab861DAO;
import sam.dao.cgs.Ab86DAO;
import sam.dao.cgs.Ab87DAO;
import sam.dao.cgs.Ab881DAO;
import sam.dao.cgs.Ab891DAO;
import sam.dao.cgs.Ab89DAO;
import sam.dao.cgs.Ab90DAO;
import sam.dao.cgs.Ab91DAO;
import sam.dao.cgs.Ab92DAO;
import sam.dao.cgs.Ab931DAO;
import sam.dao.cgs.Ab932DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.cgs.Ab94DAO;
import sam.dao.cgs.Ab95DAO;
import sam.dao.cgs.Ab961DAO;
import sam.dao.cgs.Ab97DAO;
import sam.dao.cgs.Ab98DAO;
import sam.dao.cgs.CGSProvDAO;
import sam.dao.sac.Ca011DAO;
import sam.dao.sac.Ca01DAO;
import sam.dao.sac.Ca101DAO;
import sam.dao.sac.Ca102DAO;
import sam.dao.sac.Ca10DAO;
import sam.dao.sac.Ca601DAO;
import sam.dao.sac.Ca60DAO;
import sam.dao.samdic.SamDicDAO;
import sam.dao.sap.Ec01DAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec033DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.dao.sca.Fc20DAO;
import sam.dao.sca.Fc501DAO;
import sam.dao.scc.Dc01DAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc041DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc05DAO;
import sam.dao.scc.Dc06DAO;
import sam.dao.scc.Dc07DAO;
import sam.dao.scc.Dc081DAO;
import sam.dao.sce.Bc01DAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc032DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.sce.Bc06DAO;
import sam.dao.sce.Bc101DAO;
import sam.dao.sce.Bc10DAO;
import sam.dao.sce.Bc201DAO;
import sam.dao.sce.Bc20DAO;
import sam.dao.sce.Bc21DAO;
import sam.dao.sce.SCEProvDAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da023DAO;
import sam.dao.scf.Da024DAO;
import sam.dao.scf.Da025DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da102DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.scf.Da111DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da12DAO;
import sam.dao.scf.Da20111DAO;
import sam.dao.scf.Da2011DAO;
import sam.dao.scf.Da2012DAO;
import sam.dao.scf.Da20131DAO;
import sam.dao.scf.Da2013DAO;
import sam.dao.scf.Da201DAO;
import sam.dao.scf.Da202DAO;
import sam.dao.scf.Da20DAO;
import sam.dao.scf.Da301DAO;
import sam.dao.scf.Da302DAO;
import sam.dao.scf.Da303DAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scf.Da30DAO;
import sam.dao.scf.Da40DAO;
import sam.dao.scf.Da601DAO;
import sam.dao.scf.Da60DAO;
import sam.dao.scf.SCFProvDAO;
import sam.dao.scn.Db01DAO;
import sam.dao.scn.Db10DAO;
import sam.dao.scn.Db201DAO;
import sam.dao.scn.Db202DAO;
import sam.dao.scn.Db20DAO;
import sam.dao.scn.Db21DAO;
import sam.dao.sco.Dd0111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd012DAO;
import sam.dao.sco.Dd01DAO;
import sam.dao.scq.Bb101DAO;
import sam.dao.scq.Bb102DAO;
import sam.dao.scq.Bb103DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.scv.Cb01DAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.scv.Cb031DAO;
import sam.dao.scv.Cb03DAO;
import sam.dao.scv.Cb0411DAO;
import sam.dao.scv.Cb0412DAO;
import sam.dao.scv.Cb041DAO;
import sam.dao.scv.Cb042DAO;
import sam.dao.scv.Cb04DAO;
import sam.dao.scv.Cb051DAO;
import sam.dao.scv.Cb052DAO;
import sam.dao.scv.Cb053DAO;
import sam.dao.scv.Cb05DAO;
import sam.dao.scv.Cb0611DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb03DAO;
import sam.dao.sfp.Fb04DAO;
import sam.dao.sfp.Fb05DAO;
import sam.dao.sfp.Fb06DAO;
import sam.dao.sfp.Fb101DAO;
import sam.dao.sfp.Fb10DAO;
import sam.dao.sfp.Fb201DAO;
import sam.dao.sfp.Fb20DAO;
import sam.dao.sfp.Fb30DAO;
import sam.dao.sfp.Fb311DAO;
import sam.dao.sfp.Fb31DAO;
import sam.dao.sfp.Fb40DAO;
import sam.dao.sfp.Fb41DAO;
import sam.dao.sfp.Fb42DAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb051DAO;
import sam.dao.sgc.Eb061DAO;
import sam.dao.sgc.Eb06DAO;
import sam.dao.sgc.Eb0711DAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.sgc.Eb07DAO;
import sam.dao.sgc.Eb08DAO;
import sam.dao.sgc.Eb10DAO;
import sam.dao.sgc.Eb11DAO;
import sam.dao.sgc.SGCProvDAO;
import sam.dao.sge.Ga011DAO;
import sam.dao.sge.Ga01DAO;
import sam.dao.sge.Ga101DAO;
import sam.dao.sge.Ga1021DAO;
import sam.dao.sge.Ga102DAO;
import sam.dao.sge.Ga103DAO;
import sam.dao.sge.Ga104DAO;
import sam.dao.sge.Ga10DAO;
import sam.dao.sgt.Ed091DAO;
import sam.dao.sgt.Ed09DAO;
import sam.dao.sgt.Ed10DAO;
import sam.dao.sgt.Ed25DAO;
import sam.dao.sgt.Ed261DAO;
import sam.dao.sgt.Ed26DAO;
import sam.dao.sgt.Ed27DAO;
import sam.dao.sgt.Ed281DAO;
import sam.dao.sgt.Ed28DAO;
import sam.dao.sgt.Ed301DAO;
import sam.dao.sgt.Ed30DAO;
import sam.dao.sgt.Ed31DAO;
import sam.dao.sgt.Ed32DAO;
import sam.dao.sgt.Ed33DAO;
import sam.dao.sgt.Ed40DAO;
import sam.dao.slf.Ee011DAO;
import sam.dao.slf.Ee01DAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.dao.slf.Ee10DAO;
import sam.dao.smr.Be011DAO;
import sam.dao.smr.Be012DAO;
import sam.dao.smr.Be013DAO;
import sam.dao.smr.Be01DAO;
import sam.dao.smr.Be03DAO;
import sam.dao.smr.Be051DAO;
import sam.dao.smr.Be05DAO;
import sam.dao.smr.Be101DAO;
import sam.dao.smr.Be10DAO;
import sam.dao.smr.Be151DAO;
import sam.dao.smr.Be152DAO;
import sam.dao.smr.Be15DAO;
import sam.dao.smr.Be20DAO;
import sam.dao.smr.Be2511DAO;
import sam.dao.smr.Be2512DAO;
import sam.dao.smr.Be2513DAO;
import sam.dao.smr.Be2514DAO;
import sam.dao.smr.Be2515DAO;
import sam.dao.smr.Be251DAO;
import sam.dao.smr.Be252DAO;
import sam.dao.smr.Be25DAO;
import sam.dao.spc.Bd011DAO;
import sam.dao.spc.Bd012DAO;
import sam.dao.spc.Bd013DAO;
import sam.dao.spc.Bd01DAO;
import sam.dao.spc.Bd0211DAO;
import sam.dao.spc.Bd0212DAO;
import sam.dao.spc.Bd021DAO;
import sam.dao.spc.Bd0221DAO;
import sam.dao.spc.Bd022DAO;
import sam.dao.spc.Bd02DAO;
import sam.dao.spc.Bd031DAO;
import sam.dao.spc.Bd032DAO;
import sam.dao.spc.Bd03DAO;
import sam.dao.spc.Bd041DAO;
import sam.dao.spc.Bd04DAO;
import sam.dao.spc.Bd601DAO;
import sam.dao.spc.Bd60DAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba1011DAO;
import sam.dao.spp.Ba1012DAO;
import sam.dao.spp.Ba1013DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba102DAO;
import sam.dao.spp.Ba103DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba1111DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba11131DAO;
import sam.dao.spp.Ba1113DAO;
import sam.dao.spp.Ba11141DAO;
import sam.dao.spp.Ba1114DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.dao.spp.Ba15DAO;
import sam.dao.spp.SPPProvDAO;
import sam.dao.spv.Cc10DAO;
import sam.dao.spv.Cc90DAO;
import sam.dao.spv.SATDAO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea0121DAO;
import sam.dao.srf.Ea0122DAO;
import sam.dao.srf.Ea0123DAO;
import sam.dao.srf.Ea0124DAO;
import sam.dao.srf.Ea0125DAO;
import sam.dao.srf.Ea0127DAO;
import sam.dao.srf.Ea0128DAO;
import sam.dao.srf.Ea0129DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea0151DAO;
import sam.dao.srf.Ea015DAO;
import sam.dao.srf.Ea016DAO;
import sam.dao.srf.Ea017DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea02DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea042DAO;
import sam.dao.srf.Ea04DAO;
import sam.dao.srf.Ea05DAO;
import sam.dao.srf.Ea06DAO;
import sam.dao.srf.Ea07DAO;
import sam.dao.srf.Ea08DAO;
import sam.dao.srf.Ea09DAO;
import sam.dao.srf.Ea1011DAO;
import sam.dao.srf.Ea101DAO;
import sam.dao.srf.Ea10DAO;
import sam.dao.srf.Ea20DAO;
import sam.dao.srf.Ea301DAO;
import sam.dao.srf.Ea30DAO;
import sam.dao.srf.Ea40DAO;
import sam.dao.srf.Ea50DAO;
import sam.dao.srf.Ea601DAO;
import sam.dao.srf.Ea701DAO;
import sam.dao.srf.Ea70DAO;
import sam.dao.srf.SRFProvDAO;
import sam.dao.srh.Fa10DAO;
import sam.dao.srh.Fa11DAO;
import sam.dao.srh.Fa12DAO;
import sam.dao.srh.Fa131DAO;
import sam.dao.srh.Fa13DAO;
import sam.dao.srh.Fa21DAO;
import sam.dao.srh.Fa251DAO;
import sam.dao.srh.Fa25DAO;
import sam.dao.srh.Fa261DAO;
import sam.dao.srh.Fa26DAO;
import sam.dao.srh.Fa302DAO;
import sam.dao.srh.Fa303DAO;
import sam.dao.srh.Fa30DAO;

/**
 * Hands out the DAOs; every getter returns a new instance.
 */
public class BaseDAOFactory {

	// DAO CAS
	public Aa01DAO getAa01DAO() {
		// Calls the class's no-argument constructor on every invocation. The result is never null,
		// because new either yields an object or throws.
		return new Aa01DAO();
	}

	/**
	 * The declared return type is the concrete class, so a caller reaches that class's own methods
	 * without a cast. An override in a subclass of the factory must return Aa10DAO or a subtype of
	 * it.
	 */
	public Aa10DAO getAa10DAO() {
		return new Aa10DAO();
	}

	/**
	 * Each call allocates anew, so getAa11DAO() == getAa11DAO() evaluates to false. State held
	 * inside one returned object is not visible through the other.
	 */
	public Aa11DAO getAa11DAO() {
		return new Aa11DAO();
	}

	public Aa12DAO getAa12DAO() {
		return new Aa12DAO();
	}

	/**
	 * Placed before getAa13DAO because the getters follow the character order of their class
	 * names. After the shared prefix Aa13, the digit '1' sorts before the letter 'D'. Keeping new
	 * getters in that order puts each one beside its import.
	 */
	public Aa131DAO getAa131DAO() {
		return new Aa131DAO();
	}

	public Aa13DAO getAa13DAO() {
		return new Aa13DAO();
	}

	public Aa141DAO getAa141DAO() {
		return new Aa141DAO();
	}

	public Aa14DAO getAa14DAO() {
		return new Aa14DAO();
	}

	public Aa15DAO getAa15DAO() {
		return new Aa15DAO();
	}

	/**
	 * Neither static nor final, so a subclass of BaseDAOFactory can override just this getter to
	 * hand out an Aa16DAO subtype. Every other getter keeps building its own class.
	 */
	public Aa16DAO getAa16DAO() {
		return new Aa16DAO();
	}

	public Aa23DAO getAa23DAO() {
		return new Aa23DAO();
	}

	public Aa241DAO getAa241DAO() {
		return new Aa241DAO();
	}

	public Aa24DAO getAa24DAO() {
		return new Aa24DAO();
	}

	/**
	 * Aa291DAO precedes Aa29DAO by the same rule as the other nested families here. A longer name
	 * whose next character is a digit sorts ahead of the shorter name whose next character is 'D'.
	 */
	public Aa291DAO getAa291DAO() {
		return new Aa291DAO();
	}

	public Aa29DAO getAa29DAO() {
		return new Aa29DAO();
	}

	public Aa301DAO getAa301DAO() {
		return new Aa301DAO();
	}

	/**
	 * The factory keeps no reference to what it returns. The object belongs to the caller alone,
	 * which decides how long it lives and whether to pass it on.
	 */
	public Aa30DAO getAa30DAO() {
		return new Aa30DAO();
	}

	public Aa31DAO getAa31DAO() {
		return new Aa31DAO();
	}

	public Aa32DAO getAa32DAO() {
		return new Aa32DAO();
	}

	public Aa33DAO getAa33DAO() {
		return new Aa33DAO();
	}

	public Aa34DAO getAa34DAO() {
		return new Aa34DAO();
	}

	public Aa35DAO getAa35DAO() {
		return new Aa35DAO();
	}

	public Aa36DAO getAa36DAO() {
		return new Aa36DAO();
	}

	/**
	 * To use one DAO across several steps, keep the returned reference. Calling again yields a
	 * separate object with its constructor run again, so anything set on the first object is
	 * absent from the second.
	 */
	public Aa38DAO getAa38DAO() {
		return new Aa38DAO();
	}

	public Aa39DAO getAa39DAO() {
		return new Aa39DAO();
	}

	public Aa43DAO getAa43DAO() {
		return new Aa43DAO();
	}

	public Aa44DAO getAa44DAO() {
		return new Aa44DAO();
	}

	public Aa45DAO getAa45DAO() {
		return new Aa45DAO();
	}

	public Aa46DAO getAa46DAO() {
		return new Aa46DAO();
	}

	public Aa47DAO getAa47DAO() {
		return new Aa47DAO();
	}

	/**
	 * Nothing guards the construction, so an exception or error raised while building Aa482DAO
	 * leaves this getter unchanged and reaches the caller.
	 */
	public Aa482DAO getAa482DAO() {
		return new Aa482DAO();
	}

	public Aa50DAO getAa50DAO() {
		return new Aa50DAO();
	}

	public Aa551DAO getAa551DAO() {
		return new Aa551DAO();
	}

	public Aa601DAO getAa601DAO() {
		return new Aa601DAO();
	}

	public Aa60DAO getAa60DAO() {
		return new Aa60DAO();
	}

	public Aa62DAO getAa62DAO() {
		return new Aa62DAO();
	}

	public Aa63DAO getAa63DAO() {
		return new Aa63DAO();
	}

	public Aa64DAO getAa64DAO() {
		return new Aa64DAO();
	}

	/**
	 * Aa651DAO, Aa652DAO and Aa653DAO come before Aa65DAO because, after the prefix Aa65, their
	 * digits '1', '2' and '3' all sort ahead of 'D'.
	 */
	public Aa651DAO getAa651DAO() {
		return new Aa651DAO();
	}

	public Aa652DAO getAa652DAO() {
		return new Aa652DAO();
	}

	public Aa653DAO getAa653DAO() {
		return new Aa653DAO();
	}

	public Aa65DAO getAa65DAO() {
		return new Aa65DAO();
	}

	public Aa66DAO getAa66DAO() {
		return new Aa66DAO();
	}

	/**
	 * A call inside a loop allocates once per pass. For example, 50 passes give 50 distinct
	 * Aa701DAO objects, whereas fetching one before the loop gives a single object shared by all
	 * passes.
	 */
	public Aa701DAO getAa701DAO() {
		return new Aa701DAO();
	}

	public Aa70DAO getAa70DAO() {
		return new Aa70DAO();
	}

	public Aa80DAO getAa80DAO() {
		return new Aa80DAO();
	}

	public Aa85DAO getAa85DAO() {
		return new Aa85DAO();
	}

	/**
	 * The return depends only on which getter is called, since no argument or field selects the
	 * type. Calls to different getters can therefore run in any order.
	 */
	public Aa90DAO getAa90DAO() {
		return new Aa90DAO();
	}

	// DAO CGS
	public Ab01DAO getAb01DAO() {
		// Getters in this group return types imported from sam.dao.cgs, the package the CGS
		// comment names. A new getter for that package belongs here, with its import added among
		// the cgs imports.
		return new Ab01DAO();
	}

	public Ab02DAO getAb02DAO() {
		return new Ab02DAO();
	}

	public Ab041DAO getAb041DAO() {
		return new Ab041DAO();
	}

	public Ab04DAO getAb04DAO() {
		return new Ab04DAO();
	}

	public Ab05DAO getAb05DAO() {
		return new Ab05DAO();
	}

	public Ab061DAO getAb061DAO() {
		return new Ab061DAO();
	}

	public Ab07DAO getAb07DAO() {
		return new Ab07DAO();
	}

	public Ab10DAO getAb10DAO() {
		return new Ab10DAO();
	}

	public Ab11DAO getAb11DAO() {
		return new Ab11DAO();
	}

	public Ab12DAO getAb12DAO() {
		return new Ab12DAO();
	}

	public Ab13DAO getAb13DAO() {
		return new Ab13DAO();
	}

	/**
	 * Renaming or moving Ab14DAO requires changing this signature as well, because the return type
	 * names the class itself rather than a common supertype.
	 */
	public Ab14DAO getAb14DAO() {
		return new Ab14DAO();
	}

	public Ab15DAO getAb15DAO() {
		return new Ab15DAO();
	}

	public Ab161DAO getAb161DAO() {
		return new Ab161DAO();
	}

	public Ab16DAO getAb16DAO() {
		return new Ab16DAO();
	}

	public Ab17DAO getAb17DAO() {
		return new Ab17DAO();
	}

	/**
	 * Ab182DAO and Ab183DAO sort before Ab18DAO because their fifth characters, '2' and '3', come
	 * before 'D'.
	 */
	public Ab182DAO getAb182DAO() {
		return new Ab182DAO();
	}

	public Ab183DAO getAb183DAO() {
		return new Ab183DAO();
	}

	public Ab18DAO getAb18DAO() {
		return new Ab18DAO();
	}

	public Ab19DAO getAb19DAO() {
		return new Ab19DAO();
	}

	public Ab20DAO getAb20DAO() {
		return new Ab20DAO();
	}

	public Ab21DAO getAb21DAO() {
		return new Ab21DAO();
	}

	public Ab22DAO getAb22DAO() {
		return new Ab22DAO();
	}

	public Ab23DAO getAb23DAO() {
		return new Ab23DAO();
	}

	public Ab24DAO getAb24DAO() {
		return new Ab24DAO();
	}

	public Ab25DAO getAb25DAO() {
		return new Ab25DAO();
	}

	public Ab311DAO getAb311DAO() {
		return new Ab311DAO();
	}

	/**
	 * Ab314DAO sits between Ab311DAO and Ab31DAO because, at the fifth character, '1' sorts before
	 * '4', which sorts before 'D'.
	 */
	public Ab314DAO getAb314DAO() {
		return new Ab314DAO();
	}

	public Ab31DAO getAb31DAO() {
		return new Ab31DAO();
	}

	public Ab331DAO getAb331DAO() {
		return new Ab331DAO();
	}

	public Ab35DAO getAb35DAO() {
		return new Ab35DAO();
	}

	public Ab36DAO getAb36DAO() {
		return new Ab36DAO();
	}

	public Ab37DAO getAb37DAO() {
		return new Ab37DAO();
	}

	public Ab381DAO getAb381DAO() {
		return new Ab381DAO();
	}

	public Ab38DAO getAb38DAO() {
		return new Ab38DAO();
	}

	public Ab39DAO getAb39DAO() {
		return new Ab39DAO();
	}

	public Ab401DAO getAb401DAO() {
		return new Ab401DAO();
	}

	public Ab40DAO getAb40DAO() {
		return new Ab40DAO();
	}

	public Ab41DAO getAb41DAO() {
		return new Ab41DAO();
	}

	/**
	 * Ab4511DAO leads the Ab45 family because, at the sixth character, its '1' sorts before the
	 * 'D' of Ab451DAO. Ab451DAO in turn precedes Ab452DAO and Ab45DAO.
	 */
	public Ab4511DAO getAb4511DAO() {
		return new Ab4511DAO();
	}

	public Ab451DAO getAb451DAO() {
		return new Ab451DAO();
	}

	public Ab452DAO getAb452DAO() {
		return new Ab452DAO();
	}

	public Ab45DAO getAb45DAO() {
		return new Ab45DAO();
	}

	public Ab49DAO getAb49DAO() {
		return new Ab49DAO();
	}

	public Ab501DAO getAb501DAO() {
		return new Ab501DAO();
	}

	public Ab502DAO getAb502DAO() {
		return new Ab502DAO();
	}

	public Ab503DAO getAb503DAO() {
		return new Ab503DAO();
	}

	public Ab504DAO getAb504DAO() {
		return new Ab504DAO();
	}

	public Ab505DAO getAb505DAO() {
		return new Ab505DAO();
	}

	public Ab506DAO getAb506DAO() {
		return new Ab506DAO();
	}

	public Ab507DAO getAb507DAO() {
		return new Ab507DAO();
	}

	public Ab508DAO getAb508DAO() {
		return new Ab508DAO();
	}

	/**
	 * Ab509DAO, Ab50DAO and Ab510DAO show that the order compares characters, not numbers. '9'
	 * sorts before 'D', placing 509 ahead of 50, and '0' sorts before '1', placing 50 ahead of
	 * 510.
	 */
	public Ab509DAO getAb509DAO() {
		return new Ab509DAO();
	}

	public Ab50DAO getAb50DAO() {
		return new Ab50DAO();
	}

	public Ab510DAO getAb510DAO() {
		return new Ab510DAO();
	}

	public Ab511DAO getAb511DAO() {
		return new Ab511DAO();
	}

	public Ab51DAO getAb51DAO() {
		return new Ab51DAO();
	}

	public Ab53DAO getAb53DAO() {
		return new Ab53DAO();
	}

	public Ab54DAO getAb54DAO() {
		return new Ab54DAO();
	}

	public Ab55DAO getAb55DAO() {
		return new Ab55DAO();
	}

	/**
	 * Every call builds a new Ab561DAO. Two parts of one routine that each call this getter work
	 * on different objects unless one hands its reference to the other.
	 */
	public Ab561DAO getAb561DAO() {
		return new Ab561DAO();
	}

	public Ab562DAO getAb562DAO() {
		return new Ab562DAO();
	}

	public Ab563DAO getAb563DAO() {
		return new Ab563DAO();
	}

	public Ab564DAO getAb564DAO() {
		return new Ab564DAO();
	}

	public Ab565DAO getAb565DAO() {
		return new Ab565DAO();
	}

	public Ab56DAO getAb56DAO() {
		return new Ab56DAO();
	}

	public Ab59DAO getAb59DAO() {
		return new Ab59DAO();
	}

	public Ab601DAO getAb601DAO() {
		return new Ab601DAO();
	}

	public Ab60DAO getAb60DAO() {
		return new Ab60DAO();
	}

	public Ab701DAO getAb701DAO() {
		return new Ab701DAO();
	}

	public Ab71DAO getAb71DAO() {
		return new Ab71DAO();
	}

	public Ab721DAO getAb721DAO() {
		return new Ab721DAO();
	}

	public Ab72DAO getAb72DAO() {
		return new Ab72DAO();
	}

	public Ab731DAO getAb731DAO() {
		return new Ab731DAO();
	}

	/**
	 * The factory has no setter, registry or cache. Within this class, overriding the getter in a
	 * subclass is the only way to change what it returns.
	 */
	public Ab732DAO getAb732DAO() {
		return new Ab732DAO();
	}

	public Ab733DAO getAb733DAO() {
		return new Ab733DAO();
	}

	public Ab73DAO getAb73DAO() {
		return new Ab73DAO();
	}

	/**
	 * Ab76111DAO, Ab7611DAO, Ab761DAO and Ab76DAO run from the longest name to the shortest,
	 * because each extra '1' is compared with a 'D' and sorts first.
	 */
	public Ab76111DAO getAb76111DAO() {
		return new Ab76111DAO();
	}

	public Ab7611DAO getAb7611DAO() {
		return new Ab7611DAO();
	}

	public Ab761DAO getAb761DAO() {
		return new Ab761DAO();
	}

	public Ab76DAO getAb76DAO() {
		return new Ab76DAO();
	}

	public Ab802DAO getAb802DAO() {
		return new Ab802DAO();
	}

	public Ab805DAO getAb805DAO() {
		return new Ab805DAO();
	}

	public Ab80DAO getAb80DAO() {
		return new Ab80DAO();
	}

	public Ab812DAO getAb812DAO() {
		return new Ab812DAO();
	}

	public Ab81DAO getAb81DAO() {
		return new Ab81DAO();
	}

	/**
	 * Being an instance method, this is reached through a BaseDAOFactory object. Since the factory
	 * has no state, any instance builds the result the same way.
	 */
	public Ab821DAO getAb821DAO() {
		return new Ab821DAO();
	}

	public Ab831DAO getAb831DAO() {
		return new Ab831DAO();
	}

	public Ab833DAO getAb833DAO() {
		return new Ab833DAO();
	}

	public Ab834DAO getAb834DAO() {
		return new Ab834DAO();
	}

	public Ab835DAO getAb835DAO() {
		return new Ab835DAO();
	}

	public Ab836DAO getAb836DAO() {
		return new Ab836DAO();
	}

	public Ab83DAO getAb83DAO() {
		return new Ab83DAO();
	}

	public Ab861DAO getAb861DAO() {
		return new Ab861DAO();
	}

	public Ab86DAO getAb86DAO() {
		return new Ab86DAO();
	}

	public Ab87DAO getAb87DAO() {
		return new Ab87DAO();
	}

	public Ab881DAO getAb881DAO() {
		return new Ab881DAO();
	}

	/**
	 * Ab891DAO is listed before Ab89DAO by the same digit-before-'D' rule.
	 */
	public Ab891DAO getAb891DAO() {
		return new Ab891DAO();
	}

	public Ab89DAO getAb89DAO() {
		return new Ab89DAO();
	}

	public Ab90DAO getAb90DAO() {
		return new Ab90DAO();
	}

	/**
	 * Calling the constructor is the factory's only step. Any work Ab91DAO does at construction
	 * belongs to that class and is repeated on each call.
	 */
	public Ab91DAO getAb91DAO() {
		return new Ab91DAO();
	}

	public Ab92DAO getAb92DAO() {
		return new Ab92DAO();
	}

	public Ab931DAO getAb931DAO() {
		return new Ab931DAO();
	}

	public Ab932DAO getAb932DAO() {
		return new Ab932DAO();
	}

	public Ab93DAO getAb93DAO() {
		return new Ab93DAO();
	}

	public Ab94DAO getAb94DAO() {
		return new Ab94DAO();
	}

	public Ab95DAO getAb95DAO() {
		return new Ab95DAO();
	}

	public Ab961DAO getAb961DAO() {
		return new Ab961DAO();
	}

	public Ab97DAO getAb97DAO() {
		return new Ab97DAO();
	}

	public Ab98DAO getAb98DAO() {
		return new Ab98DAO();
	}

	/**
	 * CGSProvDAO closes the group because its first letter 'C' sorts after the 'A' that starts
	 * every Ab name. Its getter keeps the get-plus-class-name pattern.
	 */
	public CGSProvDAO getCGSProvDAO() {
		return new CGSProvDAO();
	}

	// DAO SAC
	public Ca011DAO getCa011DAO() {
		// Types in this group come from sam.dao.sac. Ca011DAO precedes Ca01DAO because, at the
		// fifth character, '1' sorts before 'D'.
		return new Ca011DAO();
	}

	public Ca01DAO getCa01DAO() {
		return new Ca01DAO();
	}

	public Ca101DAO getCa101DAO() {
		return new Ca101DAO();
	}

	public Ca102DAO getCa102DAO() {
		return new Ca102DAO();
	}

	public Ca10DAO getCa10DAO() {
		return new Ca10DAO();
	}

	public Ca601DAO getCa601DAO() {
		return new Ca601DAO();
	}

	/**
	 * No argument is taken, so a caller cannot pass anything into Ca60DAO's construction through
	 * this getter. Any setup must be done on the returned object.
	 */
	public Ca60DAO getCa60DAO() {
		return new Ca60DAO();
	}

	// DAO SAMDIC
	public SamDicDAO getSamDicDAO() {
		// This is the only getter under SAMDIC, and it returns SamDicDAO from sam.dao.samdic, the
		// package that comment names.
		return new SamDicDAO();
	}

	// DAO SAP
	public Ec01DAO getEc01DAO() {
		// Types here come from sam.dao.sap. Ec031DAO, Ec032DAO and Ec033DAO precede Ec03DAO under
		// the character order used throughout.
		return new Ec01DAO();
	}

	public Ec02DAO getEc02DAO() {
		return new Ec02DAO();
	}

	public Ec031DAO getEc031DAO() {
		return new Ec031DAO();
	}

	public Ec032DAO getEc032DAO() {
		return new Ec032DAO();
	}

	public Ec033DAO getEc033DAO() {
		return new Ec033DAO();
	}

	public Ec03DAO getEc03DAO() {
		return new Ec03DAO();
	}

	// DAO SCA
	public Fc01DAO getFc01DAO() {
		// Types here come from sam.dao.sca. Since nothing is cached, the Fc01DAO constructor runs
		// once for every call of this getter.
		return new Fc01DAO();
	}

	public Fc101DAO getFc101DAO() {
		return new Fc101DAO();
	}

	public Fc10DAO getFc10DAO() {
		return new Fc10DAO();
	}

	public Fc20DAO getFc20DAO() {
		return new Fc20DAO();
	}

	public Fc501DAO getFc501DAO() {
		return new Fc501DAO();
	}

	// DAO SCC
	public Dc01DAO getDc01DAO() {
		// Types here come from sam.dao.scc, and Dc041DAO sits before Dc04DAO by the
		// digit-before-'D' rule.
		return new Dc01DAO();
	}

	public Dc02DAO getDc02DAO() {
		return new Dc02DAO();
	}

	public Dc03DAO getDc03DAO() {
		return new Dc03DAO();
	}

	public Dc041DAO getDc041DAO() {
		return new Dc041DAO();
	}

	public Dc04DAO getDc04DAO() {
		return new Dc04DAO();
	}

	public Dc05DAO getDc05DAO() {
		return new Dc05DAO();
	}

	public Dc06DAO getDc06DAO() {
		return new Dc06DAO();
	}

	public Dc07DAO getDc07DAO() {
		return new Dc07DAO();
	}

	public Dc081DAO getDc081DAO() {
		return new Dc081DAO();
	}

	// DAO SCE
	public Bc01DAO getBc01DAO() {
		// Types here come from sam.dao.sce. A caller always starts from the state Bc01DAO's
		// constructor leaves, never from one left by an earlier caller.
		return new Bc01DAO();
	}

	public Bc021DAO getBc021DAO() {
		return new Bc021DAO();
	}

	public Bc02DAO getBc02DAO() {
		return new Bc02DAO();
	}

	public Bc031DAO getBc031DAO() {
		return new Bc031DAO();
	}

	public Bc032DAO getBc032DAO() {
		return new Bc032DAO();
	}

	public Bc03DAO getBc03DAO() {
		return new Bc03DAO();
	}

	public Bc05DAO getBc05DAO() {
		return new Bc05DAO();
	}

	public Bc06DAO getBc06DAO() {
		return new Bc06DAO();
	}

	/**
	 * Bc101DAO before Bc10DAO, and Bc201DAO before Bc20DAO, both follow from '1' sorting ahead of
	 * 'D' at the fifth character.
	 */
	public Bc101DAO getBc101DAO() {
		return new Bc101DAO();
	}

	public Bc10DAO getBc10DAO() {
		return new Bc10DAO();
	}

	public Bc201DAO getBc201DAO() {
		return new Bc201DAO();
	}

	public Bc20DAO getBc20DAO() {
		return new Bc20DAO();
	}

	public Bc21DAO getBc21DAO() {
		return new Bc21DAO();
	}

	/**
	 * SCEProvDAO sorts after every Bc name because 'S' follows 'B', so it ends the group.
	 */
	public SCEProvDAO getSCEProvDAO() {
		return new SCEProvDAO();
	}

	// DAO SCF
	public Da0211DAO getDa0211DAO() {
		// Types here come from sam.dao.scf. Da0211DAO heads the group because, at the sixth
		// character, its '1' sorts before the 'D' of Da021DAO.
		return new Da0211DAO();
	}

	public Da021DAO getDa021DAO() {
		return new Da021DAO();
	}

	public Da022DAO getDa022DAO() {
		return new Da022DAO();
	}

	public Da023DAO getDa023DAO() {
		return new Da023DAO();
	}

	/**
	 * Nothing ties Da024DAO to the other getters. A routine needing several DAOs calls each getter
	 * in whatever order suits it.
	 */
	public Da024DAO getDa024DAO() {
		return new Da024DAO();
	}

	public Da025DAO getDa025DAO() {
		return new Da025DAO();
	}

	public Da02DAO getDa02DAO() {
		return new Da02DAO();
	}

	public Da101DAO getDa101DAO() {
		return new Da101DAO();
	}

	public Da102DAO getDa102DAO() {
		return new Da102DAO();
	}

	public Da10DAO getDa10DAO() {
		return new Da10DAO();
	}

	public Da1111DAO getDa1111DAO() {
		return new Da1111DAO();
	}

	public Da111DAO getDa111DAO() {
		return new Da111DAO();
	}

	public Da112DAO getDa112DAO() {
		return new Da112DAO();
	}

	public Da11DAO getDa11DAO() {
		return new Da11DAO();
	}

	public Da12DAO getDa12DAO() {
		return new Da12DAO();
	}

	/**
	 * Da20111DAO, Da2011DAO and Da2012DAO come before Da20131DAO, Da2013DAO, Da201DAO, Da202DAO
	 * and Da20DAO. Only the character order explains this sequence: at each first difference, '1'
	 * sorts before '2', '2' before '3', and '3' before 'D'.
	 */
	public Da20111DAO getDa20111DAO() {
		return new Da20111DAO();
	}

	public Da2011DAO getDa2011DAO() {
		return new Da2011DAO();
	}

	public Da2012DAO getDa2012DAO() {
		return new Da2012DAO();
	}

	public Da20131DAO getDa20131DAO() {
		return new Da20131DAO();
	}

	public Da2013DAO getDa2013DAO() {
		return new Da2013DAO();
	}

	public Da201DAO getDa201DAO() {
		return new Da201DAO();
	}

	public Da202DAO getDa202DAO() {
		return new Da202DAO();
	}

	public Da20DAO getDa20DAO() {
		return new Da20DAO();
	}

	public Da301DAO getDa301DAO() {
		return new Da301DAO();
	}

	public Da302DAO getDa302DAO() {
		return new Da302DAO();
	}

	public Da303DAO getDa303DAO() {
		return new Da303DAO();
	}

	public Da304DAO getDa304DAO() {
		return new Da304DAO();
	}

	public Da30DAO getDa30DAO() {
		return new Da30DAO();
	}

	public Da40DAO getDa40DAO() {
		return new Da40DAO();
	}

	public Da601DAO getDa601DAO() {
		return new Da601DAO();
	}

	public Da60DAO getDa60DAO() {
		return new Da60DAO();
	}

	/**
	 * SCFProvDAO ends the group because 'S' sorts after the 'D' that starts every Da name.
	 */
	public SCFProvDAO getSCFProvDAO() {
		return new SCFProvDAO();
	}

	// DAO SCN
	public Db01DAO getDb01DAO() {
		// Types here come from sam.dao.scn. Each call leaves the factory exactly as it was, since
		// there is nothing in it to change.
		return new Db01DAO();
	}

	public Db10DAO getDb10DAO() {
		return new Db10DAO();
	}

	public Db201DAO getDb201DAO() {
		return new Db201DAO();
	}

	public Db202DAO getDb202DAO() {
		return new Db202DAO();
	}

	public Db20DAO getDb20DAO() {
		return new Db20DAO();
	}

	public Db21DAO getDb21DAO() {
		return new Db21DAO();
	}

	// DAO SCO
	public Dd0111DAO getDd0111DAO() {
		// Types here come from sam.dao.sco. Dd0111DAO, Dd011DAO and Dd012DAO all precede Dd01DAO
		// under the character order.
		return new Dd0111DAO();
	}

	public Dd011DAO getDd011DAO() {
		return new Dd011DAO();
	}

	public Dd012DAO getDd012DAO() {
		return new Dd012DAO();
	}

	public Dd01DAO getDd01DAO() {
		return new Dd01DAO();
	}

	// DAO SCQ
	public Bb101DAO getBb101DAO() {
		// Types here come from sam.dao.scq. Bb101DAO, Bb102DAO and Bb103DAO precede Bb10DAO
		// because each has a digit where Bb10DAO has 'D'.
		return new Bb101DAO();
	}

	public Bb102DAO getBb102DAO() {
		return new Bb102DAO();
	}

	public Bb103DAO getBb103DAO() {
		return new Bb103DAO();
	}

	public Bb10DAO getBb10DAO() {
		return new Bb10DAO();
	}

	// DAO SCV
	public Cb01DAO getCb01DAO() {
		// Types here come from sam.dao.scv. The new object goes straight back to the caller, and
		// this getter keeps no other reference to it.
		return new Cb01DAO();
	}

	public Cb021DAO getCb021DAO() {
		return new Cb021DAO();
	}

	public Cb02DAO getCb02DAO() {
		return new Cb02DAO();
	}

	public Cb031DAO getCb031DAO() {
		return new Cb031DAO();
	}

	public Cb03DAO getCb03DAO() {
		return new Cb03DAO();
	}

	/**
	 * Cb0411DAO and Cb0412DAO lead the Cb04 family, followed by Cb041DAO, Cb042DAO and Cb04DAO.
	 * Each step is decided at the first character where the names differ.
	 */
	public Cb0411DAO getCb0411DAO() {
		return new Cb0411DAO();
	}

	public Cb0412DAO getCb0412DAO() {
		return new Cb0412DAO();
	}

	public Cb041DAO getCb041DAO() {
		return new Cb041DAO();
	}

	public Cb042DAO getCb042DAO() {
		return new Cb042DAO();
	}

	public Cb04DAO getCb04DAO() {
		return new Cb04DAO();
	}

	public Cb051DAO getCb051DAO() {
		return new Cb051DAO();
	}

	public Cb052DAO getCb052DAO() {
		return new Cb052DAO();
	}

	public Cb053DAO getCb053DAO() {
		return new Cb053DAO();
	}

	public Cb05DAO getCb05DAO() {
		return new Cb05DAO();
	}

	public Cb0611DAO getCb0611DAO() {
		return new Cb0611DAO();
	}

	public Cb061DAO getCb061DAO() {
		return new Cb061DAO();
	}

	public Cb06DAO getCb06DAO() {
		return new Cb06DAO();
	}

	// DAO SFP
	public Fb011DAO getFb011DAO() {
		// Types here come from sam.dao.sfp. Fb011DAO precedes Fb01DAO, and Fb311DAO precedes
		// Fb31DAO, by the digit-before-'D' rule.
		return new Fb011DAO();
	}

	public Fb01DAO getFb01DAO() {
		return new Fb01DAO();
	}

	public Fb02DAO getFb02DAO() {
		return new Fb02DAO();
	}

	public Fb03DAO getFb03DAO() {
		return new Fb03DAO();
	}

	public Fb04DAO getFb04DAO() {
		return new Fb04DAO();
	}

	public Fb05DAO getFb05DAO() {
		return new Fb05DAO();
	}

	public Fb06DAO getFb06DAO() {
		return new Fb06DAO();
	}

	public Fb101DAO getFb101DAO() {
		return new Fb101DAO();
	}

	public Fb10DAO getFb10DAO() {
		return new Fb10DAO();
	}

	public Fb201DAO getFb201DAO() {
		return new Fb201DAO();
	}

	public Fb20DAO getFb20DAO() {
		return new Fb20DAO();
	}

	public Fb30DAO getFb30DAO() {
		return new Fb30DAO();
	}

	public Fb311DAO getFb311DAO() {
		return new Fb311DAO();
	}

	public Fb31DAO getFb31DAO() {
		return new Fb31DAO();
	}

	/**
	 * The getter passes no arguments, so it compiles only while Fb40DAO keeps an accessible
	 * no-argument constructor. Every getter here relies on the same requirement for its own class.
	 */
	public Fb40DAO getFb40DAO() {
		return new Fb40DAO();
	}

	public Fb41DAO getFb41DAO() {
		return new Fb41DAO();
	}

	public Fb42DAO getFb42DAO() {
		return new Fb42DAO();
	}

	// DAO SGC
	public Eb01DAO getEb01DAO() {
		// Types here come from sam.dao.sgc.
		return new Eb01DAO();
	}

	public Eb02DAO getEb02DAO() {
		return new Eb02DAO();
	}

	public Eb04DAO getEb04DAO() {
		return new Eb04DAO();
	}

	public Eb051DAO getEb051DAO() {
		return new Eb051DAO();
	}

	public Eb061DAO getEb061DAO() {
		return new Eb061DAO();
	}

	public Eb06DAO getEb06DAO() {
		return new Eb06DAO();
	}

	/**
	 * Eb0711DAO, Eb071DAO and Eb07DAO follow the longest-name-first pattern of the other nested
	 * families.
	 */
	public Eb0711DAO getEb0711DAO() {
		return new Eb0711DAO();
	}

	public Eb071DAO getEb071DAO() {
		return new Eb071DAO();
	}

	public Eb07DAO getEb07DAO() {
		return new Eb07DAO();
	}

	public Eb08DAO getEb08DAO() {
		return new Eb08DAO();
	}

	public Eb10DAO getEb10DAO() {
		return new Eb10DAO();
	}

	public Eb11DAO getEb11DAO() {
		return new Eb11DAO();
	}

	/**
	 * SGCProvDAO closes the group because 'S' sorts after the 'E' that starts every Eb name.
	 */
	public SGCProvDAO getSGCProvDAO() {
		return new SGCProvDAO();
	}

	// DAO SGE
	public Ga011DAO getGa011DAO() {
		// Types here come from sam.dao.sge, and Ga011DAO precedes Ga01DAO by the digit-before-'D'
		// rule.
		return new Ga011DAO();
	}

	public Ga01DAO getGa01DAO() {
		return new Ga01DAO();
	}

	public Ga101DAO getGa101DAO() {
		return new Ga101DAO();
	}

	/**
	 * Ga1021DAO follows Ga101DAO ('1' before '2' at the fifth character) and precedes Ga102DAO
	 * ('1' before 'D' at the sixth).
	 */
	public Ga1021DAO getGa1021DAO() {
		return new Ga1021DAO();
	}

	public Ga102DAO getGa102DAO() {
		return new Ga102DAO();
	}

	public Ga103DAO getGa103DAO() {
		return new Ga103DAO();
	}

	public Ga104DAO getGa104DAO() {
		return new Ga104DAO();
	}

	public Ga10DAO getGa10DAO() {
		return new Ga10DAO();
	}

	// DAO SGT
	public Ed091DAO getEd091DAO() {
		// Types here come from sam.dao.sgt. Ed091DAO precedes Ed09DAO, just as Ed261DAO, Ed281DAO
		// and Ed301DAO precede Ed26DAO, Ed28DAO and Ed30DAO.
		return new Ed091DAO();
	}

	public Ed09DAO getEd09DAO() {
		return new Ed09DAO();
	}

	public Ed10DAO getEd10DAO() {
		return new Ed10DAO();
	}

	public Ed25DAO getEd25DAO() {
		return new Ed25DAO();
	}

	public Ed261DAO getEd261DAO() {
		return new Ed261DAO();
	}

	public Ed26DAO getEd26DAO() {
		return new Ed26DAO();
	}

	public Ed27DAO getEd27DAO() {
		return new Ed27DAO();
	}

	public Ed281DAO getEd281DAO() {
		return new Ed281DAO();
	}

	public Ed28DAO getEd28DAO() {
		return new Ed28DAO();
	}

	public Ed301DAO getEd301DAO() {
		return new Ed301DAO();
	}

	public Ed30DAO getEd30DAO() {
		return new Ed30DAO();
	}

	public Ed31DAO getEd31DAO() {
		return new Ed31DAO();
	}

	public Ed32DAO getEd32DAO() {
		return new Ed32DAO();
	}

	public Ed33DAO getEd33DAO() {
		return new Ed33DAO();
	}

	public Ed40DAO getEd40DAO() {
		return new Ed40DAO();
	}

	// DAO SLF
	public Ee011DAO getEe011DAO() {
		// Types here come from sam.dao.slf. As everywhere in the factory, the returned object is
		// never handed to another caller by the factory itself.
		return new Ee011DAO();
	}

	public Ee01DAO getEe01DAO() {
		return new Ee01DAO();
	}

	public Ee021DAO getEe021DAO() {
		return new Ee021DAO();
	}

	public Ee02DAO getEe02DAO() {
		return new Ee02DAO();
	}

	public Ee10DAO getEe10DAO() {
		return new Ee10DAO();
	}

	// DAO SMR
	public Be011DAO getBe011DAO() {
		// Types here come from sam.dao.smr. Be011DAO, Be012DAO and Be013DAO precede Be01DAO.
		return new Be011DAO();
	}

	public Be012DAO getBe012DAO() {
		return new Be012DAO();
	}

	public Be013DAO getBe013DAO() {
		return new Be013DAO();
	}

	public Be01DAO getBe01DAO() {
		return new Be01DAO();
	}

	public Be03DAO getBe03DAO() {
		return new Be03DAO();
	}

	public Be051DAO getBe051DAO() {
		return new Be051DAO();
	}

	public Be05DAO getBe05DAO() {
		return new Be05DAO();
	}

	public Be101DAO getBe101DAO() {
		return new Be101DAO();
	}

	public Be10DAO getBe10DAO() {
		return new Be10DAO();
	}

	public Be151DAO getBe151DAO() {
		return new Be151DAO();
	}

	public Be152DAO getBe152DAO() {
		return new Be152DAO();
	}

	public Be15DAO getBe15DAO() {
		return new Be15DAO();
	}

	public Be20DAO getBe20DAO() {
		return new Be20DAO();
	}

	/**
	 * Be2511DAO through Be2515DAO come before Be251DAO, which is followed by Be252DAO and then
	 * Be25DAO, each placed by the first differing character.
	 */
	public Be2511DAO getBe2511DAO() {
		return new Be2511DAO();
	}

	public Be2512DAO getBe2512DAO() {
		return new Be2512DAO();
	}

	public Be2513DAO getBe2513DAO() {
		return new Be2513DAO();
	}

	public Be2514DAO getBe2514DAO() {
		return new Be2514DAO();
	}

	public Be2515DAO getBe2515DAO() {
		return new Be2515DAO();
	}

	/**
	 * The type is fixed at compile time, so a caller cannot ask this factory for a DAO by a name
	 * known only at run time. It must call the matching getter.
	 */
	public Be251DAO getBe251DAO() {
		return new Be251DAO();
	}

	public Be252DAO getBe252DAO() {
		return new Be252DAO();
	}

	public Be25DAO getBe25DAO() {
		return new Be25DAO();
	}

	// DAO SPC
	public Bd011DAO getBd011DAO() {
		// Types here come from sam.dao.spc. Bd0211DAO and Bd0212DAO precede Bd021DAO, and
		// Bd0221DAO precedes Bd022DAO, all before Bd02DAO.
		return new Bd011DAO();
	}

	public Bd012DAO getBd012DAO() {
		return new Bd012DAO();
	}

	public Bd013DAO getBd013DAO() {
		return new Bd013DAO();
	}

	public Bd01DAO getBd01DAO() {
		return new Bd01DAO();
	}

	public Bd0211DAO getBd0211DAO() {
		return new Bd0211DAO();
	}

	public Bd0212DAO getBd0212DAO() {
		return new Bd0212DAO();
	}

	public Bd021DAO getBd021DAO() {
		return new Bd021DAO();
	}

	public Bd0221DAO getBd0221DAO() {
		return new Bd0221DAO();
	}

	public Bd022DAO getBd022DAO() {
		return new Bd022DAO();
	}

	public Bd02DAO getBd02DAO() {
		return new Bd02DAO();
	}

	public Bd031DAO getBd031DAO() {
		return new Bd031DAO();
	}

	public Bd032DAO getBd032DAO() {
		return new Bd032DAO();
	}

	public Bd03DAO getBd03DAO() {
		return new Bd03DAO();
	}

	public Bd041DAO getBd041DAO() {
		return new Bd041DAO();
	}

	public Bd04DAO getBd04DAO() {
		return new Bd04DAO();
	}

	/**
	 * Bd601DAO precedes Bd60DAO, and Bd60DAO closes the group, by the same rule.
	 */
	public Bd601DAO getBd601DAO() {
		return new Bd601DAO();
	}

	public Bd60DAO getBd60DAO() {
		return new Bd60DAO();
	}

	// DAO SPP
	public Ba011DAO getBa011DAO() {
		// Types here come from sam.dao.spp, and each Ba getter keeps the get-plus-class-name
		// pattern.
		return new Ba011DAO();
	}

	public Ba01DAO getBa01DAO() {
		return new Ba01DAO();
	}

	public Ba1011DAO getBa1011DAO() {
		return new Ba1011DAO();
	}

	public Ba1012DAO getBa1012DAO() {
		return new Ba1012DAO();
	}

	public Ba1013DAO getBa1013DAO() {
		return new Ba1013DAO();
	}

	public Ba101DAO getBa101DAO() {
		return new Ba101DAO();
	}

	public Ba102DAO getBa102DAO() {
		return new Ba102DAO();
	}

	public Ba103DAO getBa103DAO() {
		return new Ba103DAO();
	}

	public Ba10DAO getBa10DAO() {
		return new Ba10DAO();
	}

	public Ba1111DAO getBa1111DAO() {
		return new Ba1111DAO();
	}

	public Ba1112DAO getBa1112DAO() {
		return new Ba1112DAO();
	}

	/**
	 * Ba11131DAO precedes Ba1113DAO, and Ba11141DAO precedes Ba1114DAO, because at the seventh
	 * character '1' sorts before 'D'.
	 */
	public Ba11131DAO getBa11131DAO() {
		return new Ba11131DAO();
	}

	public Ba1113DAO getBa1113DAO() {
		return new Ba1113DAO();
	}

	public Ba11141DAO getBa11141DAO() {
		return new Ba11141DAO();
	}

	public Ba1114DAO getBa1114DAO() {
		return new Ba1114DAO();
	}

	public Ba111DAO getBa111DAO() {
		return new Ba111DAO();
	}

	public Ba112DAO getBa112DAO() {
		return new Ba112DAO();
	}

	public Ba11DAO getBa11DAO() {
		return new Ba11DAO();
	}

	public Ba15DAO getBa15DAO() {
		return new Ba15DAO();
	}

	/**
	 * SPPProvDAO follows every Ba name because 'S' sorts after 'B'.
	 */
	public SPPProvDAO getSPPProvDAO() {
		return new SPPProvDAO();
	}

	// DAO SPV
	public Cc10DAO getCc10DAO() {
		// Types here come from sam.dao.spv.
		return new Cc10DAO();
	}

	public Cc90DAO getCc90DAO() {
		return new Cc90DAO();
	}

	/**
	 * SATDAO ends the group because 'S' sorts after the 'C' that starts Cc10DAO and Cc90DAO.
	 */
	public SATDAO getSATDAO() {
		return new SATDAO();
	}

	// DAO SRF
	public Ea0114DAO getEa0114DAO() {
		// Types here come from sam.dao.srf. Ea0114DAO precedes Ea011DAO because, at the sixth
		// character, '1' sorts before 'D'.
		return new Ea0114DAO();
	}

	public Ea011DAO getEa011DAO() {
		return new Ea011DAO();
	}

	/**
	 * Ea0121DAO through Ea0129DAO come before Ea012DAO, since each compares a digit with 'D' at
	 * the sixth character.
	 */
	public Ea0121DAO getEa0121DAO() {
		return new Ea0121DAO();
	}

	public Ea0122DAO getEa0122DAO() {
		return new Ea0122DAO();
	}

	public Ea0123DAO getEa0123DAO() {
		return new Ea0123DAO();
	}

	public Ea0124DAO getEa0124DAO() {
		return new Ea0124DAO();
	}

	public Ea0125DAO getEa0125DAO() {
		return new Ea0125DAO();
	}

	public Ea0127DAO getEa0127DAO() {
		return new Ea0127DAO();
	}

	public Ea0128DAO getEa0128DAO() {
		return new Ea0128DAO();
	}

	public Ea0129DAO getEa0129DAO() {
		return new Ea0129DAO();
	}

	public Ea012DAO getEa012DAO() {
		return new Ea012DAO();
	}

	public Ea013DAO getEa013DAO() {
		return new Ea013DAO();
	}

	public Ea014DAO getEa014DAO() {
		return new Ea014DAO();
	}

	public Ea0151DAO getEa0151DAO() {
		return new Ea0151DAO();
	}

	public Ea015DAO getEa015DAO() {
		return new Ea015DAO();
	}

	public Ea016DAO getEa016DAO() {
		return new Ea016DAO();
	}

	public Ea017DAO getEa017DAO() {
		return new Ea017DAO();
	}

	public Ea018DAO getEa018DAO() {
		return new Ea018DAO();
	}

	public Ea019DAO getEa019DAO() {
		return new Ea019DAO();
	}

	/**
	 * Ea01DAO comes after all nineteen longer Ea01 names, each of which has a digit where Ea01DAO
	 * has 'D'.
	 */
	public Ea01DAO getEa01DAO() {
		return new Ea01DAO();
	}

	public Ea02DAO getEa02DAO() {
		return new Ea02DAO();
	}

	public Ea031DAO getEa031DAO() {
		return new Ea031DAO();
	}

	public Ea03DAO getEa03DAO() {
		return new Ea03DAO();
	}

	public Ea041DAO getEa041DAO() {
		return new Ea041DAO();
	}

	public Ea042DAO getEa042DAO() {
		return new Ea042DAO();
	}

	public Ea04DAO getEa04DAO() {
		return new Ea04DAO();
	}

	public Ea05DAO getEa05DAO() {
		return new Ea05DAO();
	}

	public Ea06DAO getEa06DAO() {
		return new Ea06DAO();
	}

	public Ea07DAO getEa07DAO() {
		return new Ea07DAO();
	}

	public Ea08DAO getEa08DAO() {
		return new Ea08DAO();
	}

	public Ea09DAO getEa09DAO() {
		return new Ea09DAO();
	}

	public Ea1011DAO getEa1011DAO() {
		return new Ea1011DAO();
	}

	public Ea101DAO getEa101DAO() {
		return new Ea101DAO();
	}

	public Ea10DAO getEa10DAO() {
		return new Ea10DAO();
	}

	public Ea20DAO getEa20DAO() {
		return new Ea20DAO();
	}

	public Ea301DAO getEa301DAO() {
		return new Ea301DAO();
	}

	public Ea30DAO getEa30DAO() {
		return new Ea30DAO();
	}

	public Ea40DAO getEa40DAO() {
		return new Ea40DAO();
	}

	public Ea50DAO getEa50DAO() {
		return new Ea50DAO();
	}

	public Ea601DAO getEa601DAO() {
		return new Ea601DAO();
	}

	/**
	 * Ea701DAO precedes Ea70DAO by the digit-before-'D' rule, so it follows Ea601DAO directly.
	 */
	public Ea701DAO getEa701DAO() {
		return new Ea701DAO();
	}

	public Ea70DAO getEa70DAO() {
		return new Ea70DAO();
	}

	/**
	 * SRFProvDAO closes the group because 'S' sorts after the 'E' that starts every Ea name.
	 */
	public SRFProvDAO getSRFProvDAO() {
		return new SRFProvDAO();
	}

	// DAO SRH
	public Fa10DAO getFa10DAO() {
		// Types here come from sam.dao.srh. Fa131DAO precedes Fa13DAO, Fa251DAO precedes Fa25DAO,
		// and Fa261DAO precedes Fa26DAO.
		return new Fa10DAO();
	}

	public Fa11DAO getFa11DAO() {
		return new Fa11DAO();
	}

	public Fa12DAO getFa12DAO() {
		return new Fa12DAO();
	}

	public Fa131DAO getFa131DAO() {
		return new Fa131DAO();
	}

	public Fa13DAO getFa13DAO() {
		return new Fa13DAO();
	}

	public Fa21DAO getFa21DAO() {
		return new Fa21DAO();
	}

	public Fa251DAO getFa251DAO() {
		return new Fa251DAO();
	}

	public Fa25DAO getFa25DAO() {
		return new Fa25DAO();
	}

	public Fa261DAO getFa261DAO() {
		return new Fa261DAO();
	}

	public Fa26DAO getFa26DAO() {
		return new Fa26DAO();
	}

	/**
	 * Fa302DAO and Fa303DAO precede Fa30DAO, the last type the factory hands out.
	 */
	public Fa302DAO getFa302DAO() {
		return new Fa302DAO();
	}

	public Fa303DAO getFa303DAO() {
		return new Fa303DAO();
	}

	public Fa30DAO getFa30DAO() {
		// Like every getter above, this builds a new Fa30DAO on each call. What becomes of the
		// returned object is up to the code that received it.
		return new Fa30DAO();
	}
}
